package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the [scrollState] to the position stored in [scrollToPosition] when the associated
 * focus node is focused. The actual scrolling happens inside a coroutine launched on [scope].
 */
internal class ScrollToPositionOnFocus(
    private val scrollState: ScrollState?,
    private val scope: CoroutineScope,
    private val scrollToPosition: Ref.IntRef
) : (FocusState) -> Unit {
    /**
     * The position is read from the shared ref when focus arrives, not when this is built, so
     * later writes to it are honoured. Focus loss does nothing.
     */
    override fun invoke(event: FocusState) {
        if (event.isFocused) {
            scrollState?.let {
                // A null scroll state skips scrolling; the animation runs on the caller's scope
                // and stops if that scope is cancelled.
                scope.launch {
                    it.animateScrollTo(scrollToPosition.element)
                }
            }
        }
    }
}
