package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

internal class UnreadBadgeContent(private val unreadCount: Int) {
    @Composable
    operator fun invoke(badge: RowScope) {
        Text(
            text = unreadCount.toString(),
            modifier = Modifier.padding(horizontal = 1.dp),
            color = MaterialTheme.colors.onError,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
