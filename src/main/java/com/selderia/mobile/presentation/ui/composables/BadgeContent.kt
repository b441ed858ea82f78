/*
 * Renders a bottom navigation item's badge count as plain text inside a row.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import models.BottomNavItem

@Composable
fun RowScope.BadgeContent(item: BottomNavItem) {
    Text(item.badgeCount.toString())
}
