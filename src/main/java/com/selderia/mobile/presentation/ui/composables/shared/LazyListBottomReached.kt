package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Unused by the shown code.
 */
private const val TAG = "LazyListBottomReachedCom"

/** Calls [loadMore] when the last visible item's index is greater than `totalItemsCount - 1 - buffer`. */
@Composable
fun LazyListState.OnBottomReached(
    buffer: Int = 2,
    loadMore: () -> Unit,
) {
    // Remembered without keys, so the state keeps the buffer and list read on first composition.
    val loadMoreState =
        remember {
            derivedStateOf {
                // Checked inside the derived state, so a negative buffer throws on first read, not
                // at call time.
                require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()

                // Before the list has been laid out there is no visible item; treat the bottom as reached.
                lastVisibleItem == null || lastVisibleItem.index > layoutInfo.totalItemsCount - 1 - buffer
            }
        }

    // distinctUntilChanged plus filter fires loadMore only on a false-to-true transition; with
    // buffer 2 and 20 items, that is when item 18 becomes the last visible, and again only after
    // scrolling back above it.
    val currentLoadMore = rememberUpdatedState(loadMore)
    LaunchedEffect(loadMoreState) {
        snapshotFlow { loadMoreState.value }
            .distinctUntilChanged()
            .filter { it }
            .collect { if (it) currentLoadMore.value() }
    }
}
