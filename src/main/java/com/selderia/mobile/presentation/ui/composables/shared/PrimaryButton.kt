/*
 * Renders an outlined button whose label uses the primary button text colour from AppColors, in
 * semi-bold weight.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
) {
    // PaddingValues(1.dp, 10.dp) means 1dp horizontal and 10dp vertical padding. onClick defaults
    // to a no-op, so the button can be shown without a handler.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(1.dp, 10.dp),
        content = {
            Text(
                text = text,
                color = AppColors.primaryButtonTextColor(),
                fontWeight = FontWeight.SemiBold,
            )
        },
    )
}
