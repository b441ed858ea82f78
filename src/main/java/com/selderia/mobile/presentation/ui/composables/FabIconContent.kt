package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Icon content for the mini FAB item
fun FabIconContent(item: FabItem): @Composable () -> Unit = {
    Icon(imageVector = item.icon, contentDescription = null)
}
