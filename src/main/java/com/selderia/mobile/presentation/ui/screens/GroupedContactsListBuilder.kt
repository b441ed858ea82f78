/*
 * Turns a map of header to device contacts into LazyColumn content: for each entry, in the map's
 * iteration order, it emits a sticky header followed by one checkable row per contact, all rows
 * sharing the same select-all and selection-map states.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import contact.dto.DeviceContact

@OptIn(ExperimentalFoundationApi::class)
internal class GroupedContactsListBuilder(
    private val groupedContactsListState: Map<String, List<DeviceContact>>,
    private val selectAllCheckboxState: MutableState<Boolean>,
    private val selectedContactsState: SnapshotStateMap<String, Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        groupedContactsListState.forEach { (header, contacts) ->
            lazyListScope.stickyHeader { ContactsStickyHeader(header) }
            // Rows are keyed only by position, and the index passed on counts within its own
            // group, not the whole list; for example {"A": two contacts, "B": one} yields header
            // A, rows 0 and 1, header B, row 0. A new ContactCheckRowContent is built for every
            // row.
            lazyListScope.items(contacts.size) { i ->
                with(
                    ContactCheckRowContent(
                        items = contacts,
                        selectAllCheckboxState = selectAllCheckboxState,
                        selectedContactsState = selectedContactsState,
                    )
                ) { invoke(i) }
            }

        }
    }

}
