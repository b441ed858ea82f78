/*
 * Draws one Tab per title, in list order, and selects the tab whose position equals tabIndex.
 * Clicking a tab writes its position into tabIndex, which recomposes the row with the new
 * selection. An empty title list draws no tabs.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
internal class SettingsTabsContent(tabTitles: List<String>, tabIndex: MutableState<Int>) {
    private val tabIndex: MutableState<Int>

    private val tabTitles: List<String>

    init {
        this.tabTitles = tabTitles
        this.tabIndex = tabIndex
    }

    @Composable
    operator fun invoke() {
        // Counts alongside the iterator so each tab knows its zero-based position: titles ["A",
        // "B"] give positions 0 and 1.
        var index: Int = 0
        val it = tabTitles.iterator()
        while (it.hasNext()) {
            val tabTitle = it.next()
            val tabPosition = index
            val modifier = Modifier.background(MaterialTheme.colors.background, RectangleShape)
            val selected = tabIndex.value == tabPosition
            // Selected tabs draw at 80% of the on-background colour, unselected ones at 10%.
            val selectedContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
            val unselectedContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)

            // Remembered click handler, recreated when the state or the tab position changes.
            val onClick = remember(tabIndex, tabPosition) {
                {
                    // Reading tabIndex.value above subscribes this composable, so this write
                    // recomposes it with the clicked tab selected.
                    tabIndex.value = tabPosition
                }
            }

            Tab(
                selected = selected,
                onClick = onClick,
                modifier = modifier,
                enabled = true,
                text = { Text(tabTitle) },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor,
            )
            index++
        }
    }
}
