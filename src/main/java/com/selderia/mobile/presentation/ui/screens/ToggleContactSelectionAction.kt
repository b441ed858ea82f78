/*
 * Returns a handler that toggles one device contact in a shared selection map keyed by its id,
 * then logs the map.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import contact.dto.DeviceContact

fun ToggleContactSelectionAction(
    selectedContactsState: SnapshotStateMap<String, Boolean>,
    contact: DeviceContact,
    selectAllCheckboxState: MutableState<Boolean>,
): () -> Unit {
    return {
        // Selection is marked by the key being present, not by its stored value. Removing a
        // contact also unticks the select-all checkbox.
        if (!selectedContactsState.containsKey(contact.id)) {
            selectedContactsState[contact.id] = true
        } else {
            selectedContactsState.remove(contact.id)
            if (selectAllCheckboxState.value) {
                selectAllCheckboxState.value = false
            }
        }
        Log.d("ImportDeviceContactsScreen", selectedContactsState.toString())
    }
}
