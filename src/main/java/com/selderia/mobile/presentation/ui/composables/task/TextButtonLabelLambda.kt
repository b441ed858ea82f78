/*
 * Draws a centred label from a string resource in 12sp medium-weight text in the theme's primary
 * colour. TextButtonComposables.lambda_1 calls the shared INSTANCE, and the RowScope argument is
 * not used.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class TextButtonLabelLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text = stringResource(2131886547)
        val color = MaterialTheme.colors.primary
        val fontWeight = FontWeight.Medium
        val fontSize = 12.sp
        // The style is built from scratch rather than copied from the theme typography, so no
        // other typography settings from the theme apply.
        val style = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
        Text(text, textAlign = TextAlign.Center, style = style)
    }

    companion object {
        @JvmField
        val INSTANCE = TextButtonLabelLambda()
    }
}
