/*
 * Draws a row with a label on the left and a Material Switch on the right, set on a lightly tinted
 * rounded background. The switch is fully controlled: it shows isChecked and only reports taps
 * through onToggle. The caller must pass the new value back in for the switch to move.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean,
    onToggle: (Boolean) -> Unit,
    backgroundColor: Color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
) {
    // The background is applied before the padding, so the rounded tint covers the 16dp/12dp inset
    // around the content rather than sitting inside it.
    Row(
        modifier =
            modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(6.dp),
                ).padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the label all the width left after the spacer and switch, which pushes
        // the switch to the trailing edge.
        Text(
            text = text,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.weight(1f),
        )

        Spacer(Modifier.width(16.dp))

        // White thumb in both states, light grey track when unchecked
        val switchColors =
            SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = MaterialTheme.colors.primary,
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFE2E5ED),
                uncheckedTrackAlpha = 1f,
            )
        // The lambda is keyed on onToggle, so the same instance is reused across recompositions
        // until the caller passes a different callback.
        val onCheckedChange = remember(onToggle) { { value: Boolean -> onToggle(value) } }

        // The size comes before the padding, so the 10dp start inset is taken out of the 32dp box,
        // leaving 22dp across for the switch.
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier =
                Modifier
                    .size(32.dp)
                    .padding(
                        start = 10.dp,
                    ),
            colors = switchColors,
        )
    }
}
