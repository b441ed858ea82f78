/*
 * Renders the centered OK label for a button, reached through AuthScreenLambdas.lambda3 as
 * RowScope content.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selderia.mobile.R

internal object AuthScreenButtonText {
    @Composable
    operator fun invoke() {
        // The body2 style is copied with only its color replaced by the theme background color, so
        // its other typography settings stay.
        Text(
            stringResource(R.string.ok),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.background),
        )
    }
}
