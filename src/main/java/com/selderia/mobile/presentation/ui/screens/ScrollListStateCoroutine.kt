package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls the conversation list back to its first item
internal class ScrollListStateCoroutine(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Jumps without animation, so the list lands on item zero at once.
        listState.scrollToItem(0)
    }
}
