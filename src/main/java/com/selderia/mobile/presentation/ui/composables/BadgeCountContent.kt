package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Badge content for the mini FAB item, if available
fun BadgeCountContent(badgeCount: Int?): @Composable RowScope.() -> Unit = {
    Text(badgeCount.toString())
}
