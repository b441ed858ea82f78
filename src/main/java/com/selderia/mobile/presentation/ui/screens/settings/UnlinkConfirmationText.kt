/*
 * Builds the unlink confirmation question as full-width body2 text centered with TextAlign.Center.
 * It asks about Instagram when isInstagram is true and about Facebook otherwise.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

internal class UnlinkConfirmationText(
    private val isInstagram: Boolean
) {
    /**
     * The wording depends only on the constructor flag, so recomposing the same instance always
     * shows the same question.
     */
    private val content: @Composable () -> Unit = {
        Text(
            text =
                if (isInstagram) {
                    "Are you sure you want to unlink Instagram channel?"
                } else {
                    "Are you sure you want to unlink Facebook channel?"
                },
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center)
        )
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
