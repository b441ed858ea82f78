/*
 * Holds two composable lambdas in mutable static fields: lambda1 draws the back arrow tinted with
 * the theme primary color, and lambda2 shows the web string as row content. Because the fields are
 * vars, reassigning one changes what every later caller composes.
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

object IntegrationsAltComposables {
    @JvmField
    var lambda1: @Composable () -> Unit = { backIcon() }

    @JvmField
    var lambda2: @Composable RowScope.() -> Unit = { webButtonText(this) }

    @Composable
    private fun backIcon() {
        val h = MaterialTheme.colors.primary
        // The literal "back" is the content description that accessibility services read for this
        // icon.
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
