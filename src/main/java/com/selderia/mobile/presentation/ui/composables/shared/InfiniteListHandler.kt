/*
 * Delegates to the list state's OnBottomReached, passing buffer (2 by default) and onLoadMore
 * through unchanged.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** Asks for more items ([onLoadMore]) when the list is scrolled near its end. */
@Composable
fun InfiniteListHandler(listState: LazyListState, buffer: Int = 2, onLoadMore: () -> Unit) {
    listState.OnBottomReached(buffer = buffer, loadMore = onLoadMore)
}
