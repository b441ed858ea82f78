package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Displays the given title text.
 */
internal fun TitleTextComposable(
    title: String,
): @Composable () -> Unit = {
    /**
     * Uses the theme's text style with only the font weight replaced.
     */
    Text(
        text = title,
        style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
    )
}
