/*
 * Puts a text button into the calling row; clicking it asks NotificationsViewModel to mark all
 * notifications as read, and no state is kept here.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel

// Top bar content for Notifications screen
@Composable
fun RowScope.NotificationsTopBarContent(
    notificationsViewModel: NotificationsViewModel
) {
    // HomeComposables2.markAllAsReadText has a RowScope receiver, so it fits TextButton's content
    // slot directly.
    TextButton(
        onClick = {
            notificationsViewModel.markAllAsRead()
        },
        content = HomeComposables2.markAllAsReadText
    )
}
