/*
 * Reports true once the list has moved past its first item, or the first item's scroll offset
 * exceeds jumpThreshold.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState

class ShowScrollToTopCondition(
    private val listState: LazyListState,
    private val jumpThreshold: Float
) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset > jumpThreshold
    }
}
