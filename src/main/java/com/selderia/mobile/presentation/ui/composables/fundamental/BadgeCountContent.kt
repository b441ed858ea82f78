/*
 * Shows a badge count as plain text inside a row, so a count of 3 renders as "3".
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Text content for badge count */
@Composable
fun RowScope.BadgeCountContent(badgeCount: Int) {
    Text(
            text = badgeCount.toString(),
    )
}
