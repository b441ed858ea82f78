/*
 * Suspend callback that moves the lazy list to its first item instantly, with no animation.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState

class ScrollListToTopEffect(
    private val listState: LazyListState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        listState.scrollToItem(0)
    }
}
