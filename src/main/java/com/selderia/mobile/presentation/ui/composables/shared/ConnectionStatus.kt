/*
 * Shows a banner only while there is no connection. It has the theme's error colour behind a
 * centred, localised message. When connected it composes nothing, so it takes no space in the
 * layout.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

@Composable
fun ConnectionStatus(
    modifier: Modifier = Modifier,
    hasConnection: Boolean,
) {
    // When hasConnection is true, nothing is composed, so the caller's modifier is not applied
    // either.
    if (!hasConnection) {
        // The caller's modifier comes first, so its size and placement hold before the error
        // background is drawn. The vertical padding of 0.dp adds no space.
        Box(
            modifier =
                modifier.background(MaterialTheme.colors.error).padding(
                    vertical = 0.dp,
                ),
        ) {
            // The text gets a fresh Modifier, not the caller's. Its overline style is recoloured
            // with onError so it contrasts with the error background.
            Text(
                text = stringResource(R.string.connection_status),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.onError),
            )
        }
    }
}
