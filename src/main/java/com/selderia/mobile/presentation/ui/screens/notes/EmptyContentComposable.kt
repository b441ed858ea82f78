/*
 * Supplies a scaffold content slot that takes the scaffold's padding and emits no UI, leaving the
 * body empty.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Empty scaffold content composable
 */
internal object EmptyContentComposable {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Draws nothing
    }
}
