/*
 * Shows the no-account message as a single full-width, centered line inside a Column;
 * AuthScreenLambdas.lambda5 exposes it as a slot.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selderia.mobile.R

internal object AuthScreenColumnContent {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // The Text fills the Column's width so that TextAlign.Center centers it across that
            // width; a Text that only wraps its content would give centering no effect. Its color
            // is the theme error color at 70% alpha.
            Text(
                stringResource(R.string.dont_have_an_account),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.error.copy(alpha = 0.7f)
                ),
            )
        }
    }
}
