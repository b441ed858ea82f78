/*
 * Draws the back-arrow icon in the theme's onPrimary color; AuthScreenLambdas.lambda2 exposes it
 * as a composable slot.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

internal object AuthScreenBackIcon {
    @Composable
    operator fun invoke() {
        // The arguments are positional: painter, then the content description "back" for
        // accessibility, then a 24 dp size modifier, then the tint.
        Icon(
            painterResource(R.drawable.arrow_back_24),
            "back",
            Modifier.size(24.dp),
            MaterialTheme.colors.onPrimary,
        )
    }
}
