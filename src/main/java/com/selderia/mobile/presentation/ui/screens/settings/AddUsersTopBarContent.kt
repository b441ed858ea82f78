/*
 * Draws a single text button for a top bar row, labelled by SettingsComposables.saveButtonLabel,
 * whose press calls createUser on the held view model.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.TextButton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel

class AddUsersTopBarContent(private val addUsersViewModel: AddUsersViewModel) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // No check runs before the call, so every press reaches createUser and any input
        // validation is left to the view model.
        TextButton(
            onClick = {
                addUsersViewModel.createUser()
            },
            content = SettingsComposables.saveButtonLabel,
        )
    }
}
