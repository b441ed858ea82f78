package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Unlink button content for unlink settings screen
 */
object UnlinkConfirmButtonContent {
    /**
     * Renders a fixed label that is not read from string resources, so it does not follow locale
     * changes.
     */
    @Composable
    operator fun invoke() {
        Text("Unlink")
    }
}
