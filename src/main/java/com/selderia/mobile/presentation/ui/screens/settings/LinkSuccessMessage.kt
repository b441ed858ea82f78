/*
 * Shows a confirmation text for a linked channel, centered in the h2 style. It uses the Instagram
 * wording when isInstagram is true and the Facebook wording otherwise.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class LinkSuccessMessage(
    private val isInstagram: Boolean
) {
    /**
     * Padding comes before fillMaxWidth, so the element spans the full width while its text gets
     * the width minus the 48 dp of side insets. TextAlign.Center then centers each line within
     * that inner width.
     */
    private val content: @Composable () -> Unit = {
        Text(
            text =
                if (isInstagram) {
                    "Instagram channel linked successfully!"
                } else {
                    "Facebook channel linked successfully!"
                },
            modifier =
                Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 16.dp
                ).fillMaxWidth(),
            style = MaterialTheme.typography.h2.copy(textAlign = TextAlign.Center)
        )
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
