/*
 * Draws the back icon for the view-notes screen, tinted with the theme's primary color.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

/**
 * Back button composable for ViewNotesScreen
 */
internal object ViewNotesBackButtonComposable {
    @Composable
    operator fun invoke() {
        // No size modifier is set, so Icon's default size applies, and the drawable comes from a
        // numeric resource id.
        Icon(
            painter = painterResource(2131230971),
            contentDescription = "back_button",
            tint = MaterialTheme.colors.primary
        )
    }
}
