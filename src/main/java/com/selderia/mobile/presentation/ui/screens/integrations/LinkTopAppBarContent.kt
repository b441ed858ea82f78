/*
 * Top-app-bar action that offers a Link text button only while the integration is unlinked. Once
 * the integration is linked, it adds nothing to the row. The RowScope receiver limits calls to
 * inside a row.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

@Composable
internal fun RowScope.LinkTopAppBarContent(
    isLinked: Boolean,
    onLink: () -> Unit,
) {
    if (!isLinked) {
        TextButton(onClick = onLink) {
            Text(stringResource(id = R.string.action_integration_link))
        }
    }
}
