/*
 * Provides one fixed composable title for a draw-over-apps permission dialog, centered across the
 * full width in the h2 style, with no text or style passed in.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

object DrawOverAppsDialogContent {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "Draw over apps permission",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
    }
}
