/*
 * Draws a checkbox with a text label beside it, vertically centred in one row, with the checked
 * state and its change callback supplied by the caller.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.material.CheckboxDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    spacedBy: Dp = 16.dp,
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.body2,
    textColor: Color = AppColors.grayOnSurface,
) {
    // Positional arguments are modifier, horizontal arrangement and vertical alignment, so
    // spacedBy (16dp by default) is the gap between box and label.
    Row(
        modifier,
        Arrangement.spacedBy(spacedBy),
        Alignment.CenterVertically,
    ) {
        // Only the box reacts to taps, since the label has no click handler; only the checked tint
        // is overridden, to the theme's secondary color.
        Checkbox(checked, onCheckedChange, colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.secondary))
        Text(text, color = textColor, style = textStyle)
    }
}
