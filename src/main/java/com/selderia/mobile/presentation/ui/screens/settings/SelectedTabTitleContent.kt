package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
internal class SelectedTabTitleContent(tabIndex: O.i0_2<Int>) : Function3<List<K.q4_2>, O.i_2, Int, Unit> {
    private val tabIndex: O.i0_2<Int>

    init {
        this.tabIndex = tabIndex
    }

    /**
     * Draws the selection indicator under the currently selected tab.
     */
    public override fun invoke(tabTitles: List<K.q4_2>, composer: O.i_2, changed: Int) {
        // Reads the state index directly, so it must stay within tabTitles or this throws.
        val modifier = K.s4_2.c(Modifier, tabTitles[tabIndex.getValue()]).height(4.dp)
        val modifier2 = modifier.padding(horizontal = 90.dp)
        val cornerRadius = 32.0f
        // Rounds only the top corners, each by 32, leaving the bottom flat.
        val shape = H.g_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        val indicatorColor = MaterialTheme.colors.primary
        A.m_2.a(q6.a_2.b(modifier2, indicatorColor, shape), composer, 0)
    }
}
