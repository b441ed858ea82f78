/*
 * Click handler that scrolls a lazy list to the header item for one character; it launches in the
 * given scope because scrollToItem suspends.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToHeaderAction(
    private val coroutineScope: CoroutineScope,
    private val headerPositionMap: Map<Char, Int>,
    private val char: Char,
    private val listState: LazyListState,
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            // A character missing from the map does nothing; for example, with the map {'B' to
            // 12}, 'B' scrolls to item 12.
            if (headerPositionMap.containsKey(char)) {
                val position = headerPositionMap[char] ?: 0
                listState.scrollToItem(position)
            }
        }
    }
}
