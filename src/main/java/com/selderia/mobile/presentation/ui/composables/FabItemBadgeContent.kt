package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Optional badge count content for the mini FAB item
fun FabItemBadgeContent(item: FabItem): @Composable RowScope.() -> Unit = {
    Text(item.badgeCount.toString())
}
