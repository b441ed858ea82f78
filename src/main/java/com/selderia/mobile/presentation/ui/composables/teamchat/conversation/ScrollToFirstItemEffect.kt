/*
 * Jumps the given list to its first item without animation when it enters composition, and again
 * whenever a different LazyListState is passed.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun ScrollToFirstItemEffect(listState: LazyListState) {
    LaunchedEffect(key1 = listState) {
        listState.scrollToItem(index = 0)
    }
}
