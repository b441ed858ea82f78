/*
 * Provides a composable that emits nothing, for slots that need no content.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.Composable

object EmptyPlaceholderComposables {
    val placeholder = @Composable {
    }
}
