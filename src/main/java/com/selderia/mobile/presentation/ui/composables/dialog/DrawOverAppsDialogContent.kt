package com.selderia.mobile.presentation.ui.composables.dialog

import A.fillMaxWidth
import K.Text
import K.f5_2
import L0.TextAlign
import a0.Modifier
import androidx.compose.runtime.Composable

/**
 * Holds the title content as a stored composable lambda, so callers pass it as a slot without
 * rebuilding it.
 */
object DrawOverAppsDialogContent {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "Draw over apps permission",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = f5_2.a_5.current.b,
        )
    }
}
