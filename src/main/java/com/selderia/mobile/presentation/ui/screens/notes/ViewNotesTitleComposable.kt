/*
 * Provides the view-notes screen title as a no-argument composable for a title slot.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Title composable for ViewNotesScreen
 */
internal object ViewNotesTitleComposable {
    @Composable
    operator fun invoke() {
        // A literal string with the theme's h2 style, so the wording is the same in every locale
        // while the font follows the theme.
        Text(
            text = "View Notes",
            style = MaterialTheme.typography.h2
        )
    }
}
