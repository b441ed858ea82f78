/*
 * Given an initial, this launches a coroutine in the supplied scope that jumps the list straight
 * to that initial's header, using a shared initial-to-index map.
 */
package com.selderia.mobile.twiliovoice.composables

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToHeaderLauncher(
    private val coroutineScope: CoroutineScope,
    private val headerPositionMap: Map<Char, Int>,
    private val listState: LazyListState
) : (Char) -> Unit {
    override fun invoke(char: Char) {
        coroutineScope.also {
            it.launch {
                // An initial with no recorded header still launches the coroutine but leaves the
                // scroll position unchanged.
                if (headerPositionMap.containsKey(char)) {
                    listState.scrollToItem(headerPositionMap[char] ?: 0)
                }
            }
        }
    }
}
