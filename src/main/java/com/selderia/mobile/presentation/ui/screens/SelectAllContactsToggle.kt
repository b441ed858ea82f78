/*
 * Toggles select-all for the device contacts. The current checkbox value decides the branch: it
 * either clears every selection or marks every listed contact id as selected.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel

internal class SelectAllContactsToggle(
    private val selectAllCheckboxState: MutableState<Boolean>,
    private val selectedContactsState: SnapshotStateMap<String, Boolean>,
    private val importDeviceContactsViewModel: ImportDeviceContactsViewModel
) : Function1<Boolean, Unit> {
    
    override fun invoke(isChecked: Boolean) {
        // Example: when the box is checked, the map is emptied and the box becomes unchecked; when
        // unchecked, each id maps to true, overwriting existing entries.
        if (selectAllCheckboxState.value) {
            selectedContactsState.clear()
        } else {
            // Mark every contact as selected
            selectedContactsState.putAll(
                importDeviceContactsViewModel.contactsList.map { it.id to true }
            )
        }
        // The flip comes last because the branch above must read the old value.
        selectAllCheckboxState.value = !selectAllCheckboxState.value
    }
}
