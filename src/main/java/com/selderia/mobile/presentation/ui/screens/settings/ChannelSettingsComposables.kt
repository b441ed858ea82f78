/*
 * Provides the title text and back-arrow icon for a channel settings screen as object-held
 * composable lambdas, so callers reuse one instance per slot.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object ChannelSettingsComposables {

    val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.channel_settings), style = MaterialTheme.typography.body1)
    }

    /**
     * Sized to 24 dp and tinted with the theme's primary colour; the content description is a
     * literal, not a string resource.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_back_24),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary,
        )
    }
}
