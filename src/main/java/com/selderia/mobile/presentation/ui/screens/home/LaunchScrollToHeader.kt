/*
 * Callback that, for a clicked letter, launches a coroutine in the given scope to scroll the list
 * to that letter's header. It reads the same map that HeaderPositionPut fills.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScrollToHeader(
    private val scope: CoroutineScope,
    private val headerPositionMap: Map<Char, Int>,
    private val listState: LazyListState,
) : (Char) -> Unit {
    override fun invoke(click: Char) {
        scope.launch {
            scrollToHeaderCoroutine(headerPositionMap, click, listState)
        }
    }
}
