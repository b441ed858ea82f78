/*
 * Holds two composable RowScope label slots for the conversation screen. Their order is the
 * reverse of ContactScreenLambdas: lambda1 shows hang-up, and lambda2 shows the try_again_label
 * string.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object ConversationScreenLambdas {
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.hang_up))
    }

    val lambda2: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.try_again_label))
    }
}
