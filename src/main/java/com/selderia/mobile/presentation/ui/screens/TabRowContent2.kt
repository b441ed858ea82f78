/*
 * A callback with a composable's shape that captures every argument SearchTabItem needs and
 * forwards them when invoked, passing the Composer through explicitly.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit

internal class TabRowContent2(
    private val currentTabIndex: Int,
    private val tabTextStringId: Int,
    private val tabIndex: Int,
    private val setTabIndex: (Int) -> Unit,
    private val minTabTextSize: TextUnit,
    private val setMinTabTextSize: (TextUnit) -> Unit,
    private val numberOfResults: Int?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The Int given to invoke is ignored and the stored changed value is passed instead with
        // its lowest bit forced on, so 4 becomes 5 and 5 stays 5.
        SearchTabItem(
            currentTabIndex = currentTabIndex,
            tabTextStringId = tabTextStringId,
            tabIndex = tabIndex,
            setTabIndex = setTabIndex,
            minTabTextSize = minTabTextSize,
            setMinTabTextSize = setMinTabTextSize,
            numberOfResults = numberOfResults,
            composer = composer,
            changed = changed or 1
        )
    }

}
