/*
 * Offset callback that does nothing, filling gesture slots that need a handler.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.ui.geometry.Offset

object PressOffsetNoOp : (Offset) -> Unit {
    override fun invoke(p0: Offset) = Unit
}
