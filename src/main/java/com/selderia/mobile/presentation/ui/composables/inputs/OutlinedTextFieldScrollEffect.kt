/*
 * Waits 100 ms, then animates the scroll state to the position held in the shared int reference.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun OutlinedTextFieldScrollEffect(
    scrollState: ScrollState,
    scrollToPosition: Ref.IntRef
) {
    delay(100L)
    // The element is read after the delay, so the latest written position is used.
    scrollState.animateScrollTo(scrollToPosition.element)
}
