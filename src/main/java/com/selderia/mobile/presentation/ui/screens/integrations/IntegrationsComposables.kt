/*
 * Keeps two composable lambdas in mutable static fields: lambda1 draws the back arrow in the theme
 * primary color, and lambda2 shows the web string inside a row. Any caller can reassign these
 * vars, and every later composition picks up the new lambda.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object IntegrationsComposables {
    @JvmField
    var lambda1: @Composable () -> Unit = { backIcon() }

    @JvmField
    var lambda2: @Composable RowScope.() -> Unit = { webButtonText(this) }

    @Composable
    private fun backIcon() {
        // The tint is read from the current theme, so the icon follows whatever primary color the
        // surrounding MaterialTheme supplies.
        val h = MaterialTheme.colors.primary
        Icon(
            painterResource(R.drawable.ic_arrow_back),
            "back",
            tint = h
        )
        return Unit
    }

    @Composable
    private fun webButtonText(p0: RowScope) {
        Text(
            stringResource(R.string.web)
        )
        return Unit
    }
}
