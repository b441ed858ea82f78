/*
 * Draws the localized Save label inside a row in the onPrimary colour, dimmed while saving is off.
 * TopAppBarContent uses it as its save button's content.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

@Composable
internal fun RowScope.SaveButtonContent(
    isSaveBtnEnabled: Boolean,
) {
    val text = stringResource(R.string.save)
    // The label is shown at half opacity while saving is disabled.
    val color =
        if (isSaveBtnEnabled) {
            MaterialTheme.colors.onPrimary
        } else {
            // copy keeps the colour channels of onPrimary and replaces only the alpha with 0.5.
            MaterialTheme.colors.onPrimary.copy(alpha = 0.5f)
        }
    Text(
        text = text,
        color = color,
    )
}
