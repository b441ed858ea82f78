/*
 * Holds a settings screen's title and back icon as composable lambda values, so they can be handed
 * around like ordinary values. The title shows the messenger settings string in the h2 style. The
 * back arrow is fixed at 24dp and tinted with the theme's primary colour.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

internal object FacebookSettingsComposables {

    val settingsTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.messenger_settings),
            style = MaterialTheme.typography.h2
        )
    }

    val settingsBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }
}
