package com.selderia.mobile.presentation.ui.theme

import androidx.compose.ui.graphics.Color

/** Colour of the "unblock" action of a blocked contact (the same green as other positive actions). */
val UnblockColor: Color = Green
