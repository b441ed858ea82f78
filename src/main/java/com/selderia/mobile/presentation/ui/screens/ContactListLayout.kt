/*
 * Lays out the contact list as a LazyColumn inside a Row and hands every piece of list data and
 * callback dependency to ContactListBuilder, which produces the items. The layout only decides
 * size, scroll state and padding, while the content lambda decides what rows appear for the given
 * UiState.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import contact.dto.Contact
import kotlinx.coroutines.CoroutineScope

/**
 * The RowScope receiver is what makes the weight modifier available, so this can only be called
 * from inside a Row.
 */
@Composable
internal fun RowScope.ContactListLayout(
    listState: LazyListState,
    uiState: UiState<Map<Char, List<Contact>>>,
    headerPositionMap: MutableMap<Char, Int>,
    selectAContactViewModel: SelectAContactViewModel,
    channelType: String?,
    channelName: String?,
    channelValue: String?,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context
) {
            // weight(1f, true) gives the column all width left after unweighted siblings in the
            // Row are measured. The 60dp bottom padding lets the last item scroll 60dp above the
            // bottom edge. headerPositionMap is passed by reference, so any positions
            // ContactListBuilder writes into it are visible to whoever owns the map.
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
