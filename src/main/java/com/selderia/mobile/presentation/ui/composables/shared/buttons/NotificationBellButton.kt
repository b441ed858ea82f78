/*
 * An icon button whose content is a badged box: the bell content comes from BadgedBoxComposables,
 * and the badge comes from the count.
 */
package com.selderia.mobile.presentation.ui.composables.shared.buttons

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Notification bell icon button; a positive [badgeCount] shows as a badge on the bell.
 */
@Composable
fun NotificationBellButton(
    onClick: () -> Unit,
    badgeCount: Int,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        BadgedBox(
            badge = {
                if (badgeCount > 0) {
                    Badge(backgroundColor = MaterialTheme.colors.error) {
                        Text(text = badgeCount.toString())
                    }
                }
            },
            content = BadgedBoxComposables.badgedBoxContent,
        )
    }
}
