/*
 * Draws an outlined Material button with a 1dp red500 border, and forwards the caller's label,
 * click handler and modifier.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun WarningButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Only the border is themed here, so the text colour stays at the OutlinedButton default.
    // Horizontal content padding is zero.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, AppColors.red500),
        contentPadding = PaddingValues(vertical = 10.dp),
    ) {
        Text(text)
    }
}
