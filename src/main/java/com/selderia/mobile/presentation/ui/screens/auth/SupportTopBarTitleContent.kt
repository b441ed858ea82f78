/*
 * Draws the launcher foreground image as the support top bar title icon. Color.Unspecified turns
 * tinting off so the drawable keeps its own colors; SupportTopBarLambdas.lambda1 exposes it.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selderia.mobile.R

internal object SupportTopBarTitleContent {
    @Composable
    operator fun invoke() {
        Icon(
            painterResource(R.drawable.ic_launcher_foreground),
            "Acme Support",
            tint = Color.Unspecified,
        )
    }
}
