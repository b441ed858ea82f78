/*
 * Supplies the add button label for the view-notes screen as a composable that fits a RowScope
 * slot.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Add button composable for ViewNotesScreen
 */
internal object ViewNotesAddButtonComposable {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Literal text, so the label is the same in every locale.
        Text("Add")
    }
}
