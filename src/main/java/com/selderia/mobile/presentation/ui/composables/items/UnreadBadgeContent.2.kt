/*
 * Shows the unread count as plain text, for example 7 as "7".
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun UnreadBadgeContent(unreadCount: Int) {
    Text(text = unreadCount.toString())
}
