/*
 * Suspending press handler that does nothing, so the start and release of a press go unobserved.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class NoOpSuspendAction : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(
        p1: PressGestureScope,
        p2: Offset,
    ) = Unit
}
