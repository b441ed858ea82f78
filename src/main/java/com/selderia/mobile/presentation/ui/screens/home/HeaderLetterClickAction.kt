/*
 * Scrolls a lazy list to the item index recorded for a tapped header letter, launching the jump in
 * the supplied coroutine scope so the caller never suspends.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HeaderLetterClickAction(
    private val coroutineScope: CoroutineScope,
    private val headerPositionMap: Map<Char, Int>,
    private val listState: LazyListState
) : (Char) -> Unit {
    override fun invoke(letter: Char) {
        coroutineScope.launch {
            // Letters missing from the map are ignored, and the list stays where it is.
            if (headerPositionMap.containsKey(letter)) {
                val targetPosition = headerPositionMap[letter] ?: 0
                // scrollToItem jumps instantly, without animation, placing that item at the top of
                // the viewport.
                listState.scrollToItem(index = targetPosition)
            }
        }
    }
}
