/*
 * Waits 100 ms, then jumps without animation to the reference's value, read after the delay so
 * later updates count.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun ScrollToPositionEffect(
    scrollState: ScrollState,
    scrollToPosition: Ref.IntRef
) {
    delay(100)
    scrollState.scrollTo(scrollToPosition.element)
}
