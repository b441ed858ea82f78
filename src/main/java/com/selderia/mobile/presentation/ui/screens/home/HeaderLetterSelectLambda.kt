/*
 * Jumps a lazy list to the header row recorded for a chosen letter.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HeaderLetterSelectLambda(
    private val coroutineScope: CoroutineScope,
    private val headerPositionMap: Map<Char, Int>,
    private val listState: LazyListState,
) : Function1<Char, Unit> {
    override fun invoke(letter: Char) {
        // scrollToItem suspends, so it runs in a launched coroutine; a letter with no recorded
        // header does nothing.
        coroutineScope.launch {
            headerPositionMap[letter]?.let { listState.scrollToItem(it) }
        }
    }
}
