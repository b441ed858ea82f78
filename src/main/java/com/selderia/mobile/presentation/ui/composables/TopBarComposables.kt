/*
 * Holds composable lambdas for top bar slots: lambda1 draws nothing, and lambda2 draws an icon
 * labelled back_button in the theme's primary colour.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object TopBarComposables {
    val lambda1: @Composable () -> Unit =
        {
        }

    val lambda2: @Composable () -> Unit =
        {
            Icon(
                painterResource(id = 2131230971), "back_button",
                tint = MaterialTheme.colors.primary
            )
        }
}
