/*
 * Fills a LazyColumn with contacts grouped by first letter. Each group gets a sticky letter header
 * followed by its contacts. It also records in headerPositionMap the list index where each header
 * sits, so callers can jump to a letter. Tapping a contact runs SelectContactClickAction with the
 * channel details, coroutine scope, scaffold state and context given to the builder.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.ContactComponents
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import com.selderia.mobile.presentation.viewmodels.UiState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ScaffoldState
import contact.dto.Contact

@OptIn(ExperimentalFoundationApi::class)
class ContactListBuilder(
    private val uiState: UiState<Map<Char, List<Contact>>>,
    private val headerPositionMap: MutableMap<Char, Int>,
    private val selectAContactViewModel: SelectAContactViewModel,
    private val channelType: String?,
    private val channelName: String?,
    private val channelValue: String?,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Running count of list slots emitted so far, including headers, used to place each
        // header.
        var currentIndex = 0
        // The caller must only invoke this when uiState is Success; any other state makes this
        // cast throw ClassCastException.
        val successState = uiState as UiState.Success<Map<Char, List<Contact>>>
            for ((firstLetter, contacts) in successState.value) {
                // Example: group A with 3 contacts and group B with 2 contacts give A at 0 and B
                // at 4, and currentIndex ends at 7.
                headerPositionMap[firstLetter] = currentIndex
                currentIndex += contacts.size + 1 // Including sticky header

                // Headers are keyed by their letter, which is unique because it comes from the
                // map's keys.
                lazyColumn.stickyHeader(key = firstLetter, content = InitialStickyHeaderSecond(firstLetter))

                // With key null, items are keyed by position within the list.
                lazyColumn.items(
                    count = contacts.size,
                    key = null,
                    contentType = IndexedItemMapper2(NullLambdaFunction, contacts)
                ) { index ->
                    val contact = contacts[index]
                    // The contact whose id string matches the support id emits nothing. Its slot
                    // is still counted in contacts.size, so header positions stay as computed
                    // above.
                    if (selectAContactViewModel.getSupportId().value != contact.id.toString()) {
                        // Here padding is applied before clickable, so only the inner area reacts
                        // to taps, unlike ContactClickItemsContent.
                        ContactComponents(
                            contact = contact,
                            modifier = Modifier
                                .padding(
                                    horizontal = dimensionResource(R.dimen.small_padding),
                                    vertical = dimensionResource(R.dimen.no_file_image_height)
                                )
                                .clickable(
                                    onClick = SelectContactClickAction(
                                        contact,
                                        selectAContactViewModel,
                                        channelType,
                                        channelName,
                                        channelValue,
                                        coroutineScope,
                                        scaffoldState,
                                        context
                                    )
                                )
                        )
                    }
                }
            }
    }
}
