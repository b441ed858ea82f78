/*
 * Lays out the banner body: a full-width box in the theme's secondary colour that sits above the
 * navigation bar and shows one string resource in onSecondary body text at the bottom centre. It
 * receives the AnimatedVisibilityScope from the banner's animation but doesn't use it.
 */
package com.selderia.mobile.presentation.ui.composables.subscription

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object SubscriptionBannerLambda {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val fillWidth = Modifier.fillMaxWidth()
        val insets = WindowInsets.navigationBars
        // The navigation bar inset is applied before the background, so the coloured area starts
        // above the bar instead of behind it.
        val insetPadded = fillWidth.padding(bottom = insets.asPaddingValues().calculateBottomPadding())
        val background = insetPadded.background(MaterialTheme.colors.secondary, RectangleShape)
        val padding = 8.dp
        // Added after the background, this 8dp on every side stays inside the coloured area around
        // the text.
        val boxModifier = background.padding(horizontal = padding, vertical = padding)
        Box(modifier = boxModifier, contentAlignment = Alignment.BottomCenter) {
            val text = stringResource(2131886825)
            val textStyle = MaterialTheme.typography.body1
            Text(text, color = MaterialTheme.colors.onSecondary, style = textStyle)
        }
    }
}
