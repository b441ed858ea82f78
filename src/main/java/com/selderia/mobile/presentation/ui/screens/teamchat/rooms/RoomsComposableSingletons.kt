/*
 * Shared composable lambdas for the rooms screen: a back row for the top bar and a save-button
 * label in the theme's error color. Because they are object fields, each lambda is built once and
 * reused at every call site.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

internal object RoomsComposableSingletons {
    // Back chevron followed by its label.
    val topBarContent: @Composable () -> Unit = {
        Row {
            // Color.Unspecified skips tinting, so the chevron keeps the vector's own colors rather
            // than taking the local content color.
            Icon(
                imageVector = Icons.Filled.ChevronLeft,
                contentDescription = "back",
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )
            // The label comes from a string resource, so it follows the device locale, while the
            // icon's description stays fixed.
            Text(
                text = stringResource(R.string.back),
            )
        }
    }

    // Content of the save text button.
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.save),
            color = androidx.compose.material.MaterialTheme.colors.error,
        )
    }
}
