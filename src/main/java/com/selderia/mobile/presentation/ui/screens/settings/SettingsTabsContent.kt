package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
internal class SettingsTabsContent(tabTitles: List<String>, tabIndex: O.i0_2<Int>) {
    private val tabIndex: O.i0_2<Int>

    private val tabTitles: List<String>

    init {
        this.tabTitles = tabTitles
        this.tabIndex = tabIndex
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Skips when nothing changed and the composer allows skipping.
        // Index follows the iteration order, so tab positions match list order: the third
        // title is tab 2.
        var index: Int = 0
        val it = tabTitles.iterator()
        while (it.hasNext()) {
            val tabTitle = it.next()
            val tabPosition = index
            val colorsLocal = K.b0_2.a_5
            val modifier = q6.a_2.b(Modifier, MaterialTheme.colors.background, f0.K_2.a)
            // Exactly one tab is selected when the stored index falls within the list;
            // otherwise none is.
            val selected = tabIndex.getValue() == tabPosition
            // Selected text uses the theme colour at 0.8 alpha, unselected at 0.1, so
            // unselected tabs stay faint.
            val selectedContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
            val unselectedContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)

            // Remembered click handler, recreated when the state or the tab position changes.
            composer.e(511388516)
            // Both keys are checked every time; a plain or would stop after the first and
            // break slot order.
            val keysChanged = composer.J(tabIndex) or composer.J(tabPosition)
            var onClick = composer.f()
            // Reuses the stored handler unless a key changed or the slot is still empty.
            if (keysChanged || onClick === O.i_2.a_2.a) {
                onClick = {
                    tabIndex.setValue(tabPosition)
                }
                composer.D(onClick)
            }
            composer.H()

            K.p4_2.a(selected, onClick as Function0<Unit>, modifier, false, V.c_2.b(composer, -2102751259, { titleComposer: O.i_2, titleChanged: Int ->
                K.c5_2.b(tabTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, titleComposer, 0, 0, 131070)
            }), null, null, selectedContentColor, unselectedContentColor, composer, 24576)
            // Advances after each tab so the next title gets the next position.
            index++
        }
    }
}
