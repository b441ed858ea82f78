package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

/**
 * Back button content for unlink settings screen
 */
object UnlinkBackButtonContent {
    /**
     * Invoked as a function through the operator, so callers write UnlinkBackButtonContent()
     * inside a composable lambda.
     */
    @Composable
    operator fun invoke() {
        // The cast assumes the value provided for K.b0_2.a_5 is a K.a0_2, and it throws otherwise.
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "back",
            // tint taken from the current theme colors
            tint = MaterialTheme.colors.primary
        )
    }
}
