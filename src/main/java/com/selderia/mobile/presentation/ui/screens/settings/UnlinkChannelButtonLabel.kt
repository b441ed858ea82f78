/*
 * Renders a single h2 text centered in a full-width row, worded for Instagram when isInstagram is
 * true and for Facebook otherwise.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class UnlinkChannelButtonLabel(
    private val isInstagram: Boolean
) {
    /**
     * The flag is fixed at construction, so showing the other platform's wording needs a new
     * instance, not just a recomposition.
     */
    private val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The 16 dp vertical padding adds height above and below the text, while the Row's
            // Arrangement.Center sets its horizontal position.
            Text(
                text = if (isInstagram) "Unlink Instagram channel" else "Unlink Facebook Channel",
                modifier = Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.h2
            )
        }
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
