/*
 * Holds ready-made composable slot contents for an account settings screen as object properties,
 * so each lambda is created once and the same instance is returned on every read. Two take no
 * receiver, suited to title or icon slots; two have a RowScope receiver, the shape Material button
 * content expects.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object AccountSettingsComposables {

    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.account_settings),
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * Fixed 24 dp square, tinted with the theme's primary colour.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.baseline_arrow_back_24),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.ok))
    }

    /**
     * Padding is 16 dp horizontal and 8 dp vertical.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.logout),
            modifier = Modifier.padding(16.dp, 8.dp)
        )
    }
}
