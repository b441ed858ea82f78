/*
 * Holds two composable lambdas as vals on a single object, so each is created once and the same
 * instance is handed out on every use.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

internal object ItemComposableSingletons {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.cancel_button),
        )
    }
    val lambda_2: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Same composable twice, first selected then unselected, laid out left to right from
            // the start edge.
            ChannelActionButtons(selected = true)
            ChannelActionButtons(selected = false)
        }
    }
}
