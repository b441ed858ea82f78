/*
 * App-bar action for Zapier that shows a button while the integration is unlinked. The button
 * opens the Zapier web app through OpenZapierAppAction instead of starting a link flow, and
 * nothing is shown once the integration is linked.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

@Composable
internal fun RowScope.ZapierTopBarContent(
    isLinked: Boolean,
    context: android.content.Context,
) {
    if (!isLinked) {
        TextButton(onClick = OpenZapierAppAction(context)) {
            Text(stringResource(id = R.string.action_integration_open_zapier))
        }
    }
}
