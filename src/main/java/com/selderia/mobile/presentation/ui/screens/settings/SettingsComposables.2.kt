/*
 * Supplies a settings-screen title and back icon as shared composable lambdas. Unlike the other
 * screen helpers, style and tint come from LocalTypographyKey and LocalColors, read through
 * current each time a lambda composes.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object SettingsComposables {

    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings), style = LocalTypographyKey.current.body
        )
    }

    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.baseline_arrow_back_24),
            contentDescription = "back",
            tint = LocalColors.current.iconTint()
        )
    }
}
