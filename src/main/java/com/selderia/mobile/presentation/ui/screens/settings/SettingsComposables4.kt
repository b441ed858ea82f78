/*
 * Provides the twitter settings title in the h2 style and a back arrow tinted with the primary
 * colour, both as composable lambda values.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

internal object SettingsComposables4 {

    val settingsTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.twitter_settings),
            style = MaterialTheme.typography.h2
        )
    }

    /**
     * This icon has no size modifier, so it takes the painter's own size. Its description comes
     * from a string resource, so it can be localised.
     */
    val settingsBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colors.primary
        )
    }
}
