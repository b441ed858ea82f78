/*
 * Keeps the general settings screen's title, back icon and button label as composable lambdas,
 * created once so screens can hand them straight to slot parameters such as a top bar title or a
 * button's content.
 */
package com.selderia.mobile.presentation.ui.screens.settings.generalsettings

import androidx.compose.foundation.layout.RowScope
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

object GeneralSettingsComposables {
    val titleComposable: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.general_settings), style = MaterialTheme.typography.h2)
    }

    val backIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.arrow_back_ios),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary,
        )
    }

    /**
     * Typed with a RowScope receiver to match a button's content slot, so the caller must invoke
     * it with its own RowScope.
     */
    val buttonLabelComposable: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.update))
    }
}
