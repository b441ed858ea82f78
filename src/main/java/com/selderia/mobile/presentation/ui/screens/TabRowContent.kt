/*
 * Draws the selected-tab indicator, a 2dp bar in the theme's primary colour, positioned under the
 * tab at tabIndex.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TabRowContent(
    private val tabIndex: Int
) {
    @Composable
    operator fun invoke(tabTitles: List<TabPosition>) {
        // tabIndex must be a valid index into the tab positions, or this lookup throws.
        val tabTitle = tabTitles[tabIndex]
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabTitle),
            height = 2.dp,
            color = MaterialTheme.colors.primary
        )
    }
}
