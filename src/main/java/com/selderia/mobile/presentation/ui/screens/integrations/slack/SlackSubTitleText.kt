package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

/**
 * Object implementing the composable lambda for the title in SlackSubScreen.
 *
 * Displays the title text with specified typography and string resource.
 */
object SlackSubTitleText {
    @Composable
    operator fun invoke() {
        val typographyKey = MaterialTheme.typography
        // This uses a different string resource from SlackTitleText but the same typography slot.
        Text(
            text = stringResource(2131886813),
            style = typographyKey.h2
        )
    }
}
