/*
 * Selected-tab indicator: a 4 dp primary-coloured bar over the tab chosen by tabIndex, inset from
 * both sides and rounded on top.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
internal class SelectedTabTitleContent(tabIndex: MutableState<Int>) {
    private val tabIndex: MutableState<Int>

    init {
        this.tabIndex = tabIndex
    }

    @Composable
    operator fun invoke(tabTitles: List<TabPosition>) {
        // tabIndicatorOffset sizes and moves the bar to that tab's position; an index outside the
        // list throws.
        val modifier = Modifier.tabIndicatorOffset(tabTitles[tabIndex.value]).height(4.dp)
        // Applied after the offset, so 90 dp is taken from each side of the tab's width: a 300 dp
        // tab gives a 120 dp bar.
        val modifier2 = modifier.padding(horizontal = 90.dp)
        val cornerRadius = 32.0f
        // The Float overload takes pixels, not dp: 32 px on the top corners, square bottom
        // corners.
        val shape = RoundedCornerShape(cornerRadius, cornerRadius, 0.0f, 0.0f)
        val indicatorColor = MaterialTheme.colors.primary
        Box(modifier2.background(indicatorColor, shape))
    }
}
