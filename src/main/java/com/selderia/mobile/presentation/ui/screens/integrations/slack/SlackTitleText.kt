package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

/**
 * Object implementing the composable lambda for the title in SlackScreen.
 *
 * Displays the title text with specified typography and string resource.
 */
object SlackTitleText {
    @Composable
    operator fun invoke() {
        val typographyKey = MaterialTheme.typography
        // The title comes from a resource id rather than a literal, so it follows the device
        // locale.
        Text(
            text = stringResource(2131886779),
            style = typographyKey.h2
        )
    }
}
