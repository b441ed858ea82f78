/*
 * Suspending no-op matching detectTapGestures' onPress shape; it returns immediately and ignores
 * both arguments.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

object SuspendNoOp {
    suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
    }
}
