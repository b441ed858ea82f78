package com.selderia.mobile.presentation.ui.composables.shared.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Badge content showing the number of unread notifications
fun UnreadBadgeContent(unreadNotificationsCount: Int): @Composable RowScope.() -> Unit = {
    Text(unreadNotificationsCount.toString())
}
