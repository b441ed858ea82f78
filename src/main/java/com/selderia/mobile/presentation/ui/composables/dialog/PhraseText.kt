/*
 * Renders the dialog's message text centred across the full available width in the theme's body2
 * style.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun PhraseText(phrase: String) {
    // fillMaxWidth gives the text the whole width, so centre alignment places wrapped lines in the
    // middle of the dialog rather than within a narrower box.
    Text(
        text = phrase,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
    )
}
