/*
 * Draws a full-width row of two icon buttons, delete and then copy, spread evenly across the
 * width. Each button only forwards its click to the matching callback, so the caller decides what
 * deleting or copying does.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun MessageActionMenuContent(
    modifier: Modifier = Modifier,
    onDelete: () -> Unit,
    onCopy: () -> Unit
) {
    // The caller's modifier comes first, and the 20 dp padding and full width are chained after
    // it.
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp, vertical = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = { onDelete() }) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        }
        // The order of the buttons here sets their order on screen, so copy sits after delete in a
        // left-to-right layout.
        IconButton(onClick = { onCopy() }) {
            Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null)
        }
    }
}
