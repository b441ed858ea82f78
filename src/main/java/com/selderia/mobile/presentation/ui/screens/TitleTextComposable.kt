package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/**
 * Displays the given title text.
 */
internal class TitleTextComposable(
    private val title: String,
) : (Composer, Int) -> Unit {
    /**
     * Uses the theme's text style with only the font weight replaced.
     */
    override fun invoke(composer: Composer, unused: Int) {
        Text(
            text = title,
            style = MaterialTheme.typography.i.copy(fontWeight = FontWeight.B)
        )
    }
}
