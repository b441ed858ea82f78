/*
 * Jumps a lazy list to its first item without animation; it must run in a coroutine.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState

suspend fun listScrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
