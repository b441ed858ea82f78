/*
 * Shows a full-width grey banner with a centred "Do Not Disturb is On" label while the flag is
 * true, and draws nothing otherwise.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Composable for showing an indicator when Do Not Disturb mode is on
 * 
 * @param doNotDisturb Whether Do Not Disturb mode is active
 */
@Composable
fun DoNotDisturbIndicator(doNotDisturb: Boolean) {
    // When false, nothing is emitted, so the banner takes no space in the parent layout.
    if (doNotDisturb) {
        // Padding comes after background, so the grey fills the 5dp strips above and below the
        // text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFDADADA))
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The overline style comes from MaterialTheme, so the label's size follows the app
            // theme.
            Text(
                text = "Do Not Disturb is On",
                style = MaterialTheme.typography.overline
            )
        }
    }
}
