/*
 * Renders one search tab per search type, marks the selected tab from the shared tab index state,
 * and shows each type's result count.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import search.SearchType

fun SearchTabsContent(
    searchTypes: List<SearchType>,
    tabIndex: MutableState<Int>,
    model: FullTextSearchViewModel
): @Composable () -> Unit = {
            searchTypes.forEachIndexed { i, type ->
                val selectedTabIndex = tabIndex.value
                // Reading tabIndex.value inside this loop makes every tab recompose when the
                // selection changes.
                val label = type.labelRes()
                // Remembered tab selection callback, keyed on the tab index state; the callback is
                // rebuilt only when the tabIndex state object changes.
                val onTabSelected = remember(tabIndex) { TabIndexUpdater(tabIndex) }
                // Every tab reads the same minTabTextSize from the model, and each one reports its
                // measured size back through UpdateMinSizeAction.
                SearchTabItem(
                    selectedTabIndex = selectedTabIndex,
                    label = label,
                    currentIndex = i,
                    onTabSelected = onTabSelected,
                    minTextSize = model.minTabTextSize.value,
                    onDeterminedSize = UpdateMinSizeAction(model),
                    count = model.getResultCount(type),
                )
            }
}
