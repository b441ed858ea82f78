package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import kotlin.jvm.internal.Lambda
import searchtype.SearchType

/**
 * Draws one tab per search type, each showing its result count and highlighting the tab at
 * tabIndex.
 */
class SearchTabsContent(
    private val searchTypes: List<SearchType>,
    private val tabIndex: MutableState<Int>,
    private val model: FullTextSearchViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb and comparing to 2 means no input changed, so a skipping composer can
        // reuse the previous output.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            searchTypes.forEachIndexed { i, type ->
                val selectedTabIndex = tabIndex.value
                // The tab index is read before the group so that every tab compares against the
                // same selection.
                val label = type.labelRes()
                // Remembered tab selection callback, keyed on the tab index state
                composer.startReplaceableGroup(1157296644)
                // The callback is rebuilt only when the tabIndex state object changes; otherwise
                // the stored instance is reused across recompositions.
                val tabIndexChanged = composer.changed(tabIndex)
                var onTabSelected = composer.rememberedValue()
                // Composer.Empty marks the first composition, when nothing has been remembered
                // yet.
                if (tabIndexChanged || onTabSelected == Composer.Empty) {
                    onTabSelected = TabIndexUpdater(tabIndex)
                    composer.updateRememberedValue(onTabSelected)
                }
                composer.endReplaceableGroup()
                // The remembered value is stored as Any?, so it must be cast back to the
                // click-callback type.
                @Suppress("UNCHECKED_CAST")
                SearchTabItem(
                    selectedTabIndex = selectedTabIndex,
                    label = label,
                    currentIndex = i,
                    onTabSelected = onTabSelected as (Int) -> Unit,
                    minTextSize = model.minTabTextSize.value,
                    onDeterminedSize = UpdateMinSizeAction(model),
                    count = model.getResultCount(type),
                    composer = composer,
                    changed = 0
                )
            }
        }
    }
}
