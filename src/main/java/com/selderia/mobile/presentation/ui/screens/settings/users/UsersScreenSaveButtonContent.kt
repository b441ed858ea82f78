/*
 * Renders the literal label "Save" inside a button row, for the users screen's save action.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object UsersScreenSaveButtonContent {
    @Composable
    operator fun invoke(p1: RowScope) {
        Text(text = "Save")
    }
}
