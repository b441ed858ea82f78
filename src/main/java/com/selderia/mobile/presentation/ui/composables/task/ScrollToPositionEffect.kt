/*
 * Waits 100 ms, then animates the scroll state to the offset in the shared IntRef; the ref is read
 * only after the delay, so a value written during the wait is the one used.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToPositionEffect(
    private val scrollState: ScrollState,
    private val scrollToPosition: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(100L)
        scrollState.animateScrollTo(scrollToPosition.element)
    }
}
