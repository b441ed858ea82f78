/*
 * Draws a full-width row holding one title, styled as h2, that names the channel kind from the
 * constructor flag.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChannelTypeLabelContent(private val isInstagram: Boolean) {
    @Composable
    operator fun invoke() {
        // The row fills the width while the text gets 16dp of vertical padding only, so the title
        // stays left-aligned.
        Row(Modifier.fillMaxWidth()) {
            // True gives the Instagram title and false the Facebook one; the flag is a plain
            // constructor value, so the text changes only when a new instance is built.
            Text(
                text = if (isInstagram) {
                    "Instagram channel"
                } else {
                    "Facebook channel"
                },
                modifier = Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.h2,
            )
        }
    }
}
