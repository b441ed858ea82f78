/*
 * Scrolls the list to the stored header index of the clicked letter.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToHeaderCoroutine(
    headerPositionMap: Map<Char, Int>,
    click: Char,
    listState: LazyListState,
) {
    // A letter with no header leaves the list where it is; with map {B=5}, clicking A does
    // nothing.
    if (headerPositionMap.containsKey(click)) {
        val offset = headerPositionMap[click] ?: 0
        listState.scrollToItem(offset)
    }
}
