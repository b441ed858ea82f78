/*
 * Renders an outlined button whose label uses the secondary button text colour from AppColors.
 * Unlike PrimaryButton, it keeps the default content padding and font weight.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
) {
    // With the default empty onClick, the button still responds to presses but triggers nothing.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Text(
                text = text,
                color = AppColors.secondaryButtonTextColor(),
            )
        },
    )
}
