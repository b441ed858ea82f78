package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.painterResource

/**
 * Object implementing the composable lambda for the back icon in SlackSubScreen.
 */
object SlackSubBackButton {
    @Composable
    operator fun invoke() {
        // Uses the same drawable and tint as SlackBackButton, so the two back icons stay visually
        // identical.
        Icon(
            painter = painterResource(2131230971),
            contentDescription = "BACK",
            tint = MaterialTheme.colors.primary
        )
    }
}
