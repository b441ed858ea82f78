package com.selderia.mobile.presentation.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

/** Shape tokens for consistent geometric styling across the app (corner sizes in percent) */
val Shapes =
    Shapes(
        small = RoundedCornerShape(6),
        medium = RoundedCornerShape(8),
        large = RoundedCornerShape(10)
    )
