package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import kotlin.jvm.internal.Ref

/**
 * Records where the element sits so a later effect can scroll to it.
 */
class ScrollPositionListener(
    private val scrollToPosition: Ref.IntRef,
    private val scrollState: ScrollState?
) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        // Vertical position of the element, shifted by the current scroll value when a scroll state exists
        val position = if (scrollState != null) {
            // Adding the current scroll value turns a position in the viewport into one in the
            // scrolled content.
            scrollState.value + p1.positionInParent().y + 1
        } else {
            p1.positionInParent().y
        }
        // The fractional part is dropped, because the scroll offset is an integer.
        scrollToPosition.element = position.toInt()
    }
}
