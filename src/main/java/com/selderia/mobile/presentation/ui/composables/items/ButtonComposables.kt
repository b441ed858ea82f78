package com.selderia.mobile.presentation.ui.composables.items

import A.B0_2
import A.l0_2
import K.c5_2
import androidx.compose.runtime.Composable
import com.selderia.mobile.R

object ButtonComposables {
    /**
     * Label-only content; the caller supplies the button and its click handling.
     */
    val buttonContent: @Composable B0_2.() -> Unit = {
        c5_2.b(
            text = l0_2.A(R.string.save)
        )
    }
}
