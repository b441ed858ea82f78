package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Cancel button content for unlink settings screen
 */
object UnlinkCancelButtonContent {
    /**
     * Renders a fixed label; unlike the import screens, it is not read from string resources.
     */
    @Composable
    operator fun invoke() {
        Text("Cancel")
    }
}
