package com.selderia.mobile.presentation.ui.composables.task

import A.S0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import w.M0_2

/**
 * Records where the element sits so a later effect can scroll to it.
 */
class ScrollPositionListener(
    private val scrollToPosition: Ref.IntRef,
    private val scrollState: M0_2?
) : Function1<s0.p, Unit> {
    override fun invoke(p1: s0.p) {
        // Vertical position of the element, shifted by the current scroll value when a scroll state exists
        val position = if (scrollState != null) {
            // Adding the current scroll value turns a position in the viewport into one in the
            // scrolled content.
            scrollState.g() + e0.c_2.e(S0_2.E(p1)) + 1
        } else {
            e0.c_2.e(S0_2.E(p1))
        }
        // The fractional part is dropped, because the scroll offset is an integer.
        scrollToPosition.element = position.toInt()
    }
}
