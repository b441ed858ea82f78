/*
 * Renders one checkbox row of a device-contact list by index. The row is shown as checked from two
 * shared pieces of state: a global select-all flag and a map of selected contact ids.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selderia.mobile.presentation.ui.composables.contacts.ContactCheckItem
import contact.dto.DeviceContact

class ContactCheckRowContent(
    private val items: List<DeviceContact>,
    private val selectAllCheckboxState: MutableState<Boolean>,
    private val selectedContactsState: SnapshotStateMap<String, Boolean>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // A row is checked when select-all is on or its id is a key in the map, whatever the
        // stored Boolean is. So with select-all true, every row shows checked.
        ContactCheckItem(
            contact = item,
            checked = selectAllCheckboxState.value || selectedContactsState.containsKey(item.id),
            onCheckedChange = ToggleContactSelectionAction(selectedContactsState, item, selectAllCheckboxState)
        )
    }
}
