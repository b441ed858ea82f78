/*
 * Draws the inside of a translation status button as one full-width row. A fixed "translated to"
 * label sits at the start. When the view model holds a language, that language is shown at the
 * end.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel

class TranslationStatusTextButtonContent(
    private val translationPreferencesViewModel: TranslationPreferencesViewModel,
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // With fillMaxWidth, SpaceBetween puts the label at the start edge and the language at the
        // end edge, with all spare width between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both texts use the secondary colour and body1 style, so they read as one line.
            Text(
                text = stringResource(R.string.settings_translation_translated_to),
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.body1,
            )
            // A null language skips the second Text, leaving only the label, which SpaceBetween
            // places at the start.
            translationPreferencesViewModel.translationLanguage.value?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}
