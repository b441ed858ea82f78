/*
 * Draws a filled Material button with the app's red500 background, and passes the caller's label,
 * click handler and modifier straight through.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun ColoredButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the background is overridden, so content colours come from the defaults.
    // PaddingValues(vertical = 10.dp) leaves horizontal content padding at zero.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = AppColors.red500,
            ),
        contentPadding = PaddingValues(vertical = 10.dp),
    ) {
        Text(text)
    }
}
