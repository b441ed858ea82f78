package com.selderia.mobile.presentation.ui.composables.dialog

import A.fillMaxWidth
import K.Text
import K.f5_2
import L0.TextAlign
import a0.Modifier
import androidx.compose.runtime.Composable

/**
 * Title and subtitle slots for the business name dialog, both centered across the full width.
 */
object BusinessNameDialogContent {
    val lambda1: @Composable () -> Unit = {
        Text(
            "Add your Business name",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = f5_2.a_5.current.b,
        )
    }

    /**
     * Uses the same text style holder as the title but a different field, so the subtitle renders
     * in its own style.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            "Give your business a unique name You’ll need it later",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = f5_2.a_5.current.j,
        )
    }
}
