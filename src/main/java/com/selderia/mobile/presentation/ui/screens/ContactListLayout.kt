package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import contact.dto.Contact
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the scrolling contact list for a channel, passing the channel details, view model and
 * snackbar dependencies on to the list builder.
 */
private class ContactListLayout(
    private val listState: LazyListState,
    private val uiState: UiState<Map<Char, List<Contact>>>,
    private val headerPositionMap: Map<Char, Int>,
    private val selectAContactViewModel: SelectAContactViewModel,
    private val channelType: String,
    private val channelName: String,
    private val channelValue: String,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : (Composer, Int) -> Unit {
    // This content is placed inside a Row, so the list takes the weighted space there
    private val rowScope: RowScope = RowScopeInstance

    /**
     * The weight modifier exists only on RowScope, so the column is built inside that scope;
     * weight 1 with fill true takes all width left over by siblings.
     */
    override fun invoke(composer: Composer, unused: Int) {
        with(rowScope) {
            // The 60 dp bottom padding leaves room so the last rows are not hidden behind content
            // drawn over the list's bottom edge.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(1f).weight(1f, true),
                state = listState,
                contentPadding = PaddingValues(
                    bottom = 60.dp
                ),
                content = ContactListBuilder(
                    uiState = uiState,
                    headerPositionMap = headerPositionMap,
                    selectAContactViewModel = selectAContactViewModel,
                    channelType = channelType,
                    channelName = channelName,
                    channelValue = channelValue,
                    coroutineScope = coroutineScope,
                    scaffoldState = scaffoldState,
                    context = context
                )
            )
        }
    }

}
