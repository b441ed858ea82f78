/*
 * Draws a filled Material button in the theme's default colours, with 10dp vertical and no
 * horizontal content padding, and forwards the label, click handler and modifier unchanged.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 10.dp),
    ) {
        Text(text)
    }
}
