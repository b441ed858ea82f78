package com.selderia.mobile.presentation.ui.composables.task

import U9.F_2
import U9.P_2
import kotlin.jvm.internal.Ref
import w.M0_2

/**
 * Scrolls to the position recorded by the listener.
 */
class ScrollToPositionEffect(
    private val scrollState: M0_2,
    private val scrollToPosition: Ref.IntRef
) : suspend (F_2) -> Unit {
    override suspend fun invoke(p1: F_2) {
        // Waits 100 ms so the listener can record the position before the scroll reads it.
        P_2.a(100L)
        M0_2.f(scrollState, scrollToPosition.element)
    }
}
