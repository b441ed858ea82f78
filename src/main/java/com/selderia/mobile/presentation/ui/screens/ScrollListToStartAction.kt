/*
 * No-argument action that scrolls the given list to its top inside a coroutine launched on scope.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ScrollListToStartAction(private val scope: CoroutineScope, private val listState: LazyListState): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // invoke returns before the scroll ends.
        scope.launch { listScrollToTop(listState) }
    }
}
