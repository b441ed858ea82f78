/*
 * Supplies a top app bar's action slot as a composable function object. It reads two pieces of
 * Compose state held by the caller. Because both are snapshot state and are read inside invoke,
 * the button recomposes when either the select-all flag or the selection map changes.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel

/**
 * Top app bar action: a button that calls [ImportDeviceContactsViewModel.uploadContacts],
 * enabled when all contacts or any single contact is selected.
 */
class ImportContactsTopBar(
    private val selectAllCheckboxState: MutableState<Boolean>,
    private val selectedContactsState: SnapshotStateMap<String, Boolean>,
    private val importDeviceContactsViewModel: ImportDeviceContactsViewModel
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // A new ImportContactsAction is built on each recomposition. The button is enabled when
        // the select-all flag is true or the map has at least one entry. With the flag false and
        // an empty map, it is disabled.
        TextButton(
            onClick = ImportContactsAction(importDeviceContactsViewModel),
            enabled =
                selectAllCheckboxState.value ||
                    selectedContactsState.isNotEmpty(),
            content = {
                ActionButtonIconLabel(icon = FeatherDownload, label = R.string.import_)
            },
        )
    }
}
