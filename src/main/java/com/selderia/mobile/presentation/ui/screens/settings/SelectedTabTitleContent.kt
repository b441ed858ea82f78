package com.selderia.mobile.presentation.ui.screens.settings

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
        val modifier = A.G0_2.j(K.s4_2.c(a0.f_2.a_2.u, tabTitles[tabIndex.getValue()]), 4.0f)
        val modifier2 = A.p0_2.E(modifier, 90.0f, 0.0f, 2)
        val cornerRadius = 32.0f
        // Rounds only the top corners, each by 32, leaving the bottom flat.
        val shape = H.g_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        val indicatorColor = (composer.x(K.b0_2.a_5) as K.a0_2).h()
        A.m_2.a(q6.a_2.b(modifier2, indicatorColor, shape), composer, 0)
    }
}
