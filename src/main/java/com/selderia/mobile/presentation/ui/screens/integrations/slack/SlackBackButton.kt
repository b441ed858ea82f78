package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.painterResource

/**
 * Object implementing the composable lambda for the back icon in SlackScreen.
 */
object SlackBackButton {
    @Composable
    operator fun invoke() {
        // contentDescription is a fixed literal, so screen readers announce it in every locale.
        Icon(
            painter = painterResource(2131230971),
            contentDescription = "BACK",
            tint = MaterialTheme.colors.primary
        )
    }
}
