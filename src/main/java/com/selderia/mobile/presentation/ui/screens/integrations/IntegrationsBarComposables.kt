/*
 * Holds two composable lambdas in mutable static fields: lambda1 shows the integrations string in
 * the theme's h2 style, and lambda2 draws the back arrow tinted with the primary color.
 * IntegrationsScreenContent uses lambda2 as its button content, so reassigning lambda2 changes
 * that button.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object IntegrationsBarComposables {
    @JvmField
    var lambda1: @Composable () -> Unit = { titleText() }

    @JvmField
    var lambda2: @Composable () -> Unit = { backIcon() }

    @Composable
    private fun backIcon() {
        val h = MaterialTheme.colors.primary
        Icon(
            painterResource(R.drawable.ic_arrow_back),
            "back",
            tint = h
        )
        return Unit
    }

    @Composable
    private fun titleText() {
        var style = MaterialTheme.typography.h2
        Text(
            stringResource(R.string.integrations),
            style = style
        )
        return Unit
    }
}
