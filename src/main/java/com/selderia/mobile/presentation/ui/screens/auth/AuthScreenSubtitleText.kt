/*
 * Shows the create-account-below message, full width and centered, in the same h2 style as the
 * title; AuthScreenLambdas.lambda4 wraps it.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selderia.mobile.R

internal object AuthScreenSubtitleText {
    @Composable
    operator fun invoke() {
        // fillMaxWidth is what lets TextAlign.Center center wrapped lines across the full width.
        Text(
            stringResource(R.string.create_yobi_account_below_message),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
    }
}
