package com.selderia.mobile.presentation.ui.screens.integrations

import A.RowScope
import K.T_2
import K.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * Shown only when not linked; linking happens inside the Zapier app or site rather than in this
 * app.
 */
@Composable
internal fun RowScope.ZapierTopBarContent(
    isLinked: Boolean,
    context: android.content.Context,
) {
    if (!isLinked) {
        T_2.c(onClick = OpenZapierAppAction(context)) {
            Text(stringResource(id = R.string.action_integration_open_zapier))
        }
    }
}
