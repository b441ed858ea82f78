/*
 * Renders the contact_us string resource as Text in ColorValue.primaryTextColor and is reached
 * through ContactScreenLambdas.lambda_1.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import f0.ColorValue

internal object ContactTextContent {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.contact_us),
            color = ColorValue.primaryTextColor,
        )
    }
}
