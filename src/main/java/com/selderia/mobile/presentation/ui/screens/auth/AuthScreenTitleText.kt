/*
 * Shows the authentication title in the h2 style, with no width modifier so it sizes to its text;
 * AuthScreenLambdas.lambda1 exposes it as a slot.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

internal object AuthScreenTitleText {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(R.string.authentication),
            style = MaterialTheme.typography.h2,
        )
    }
}
