/*
 * Holds two fixed composable lambdas for a business-name dialog: a centered title in the h2 style
 * and a centered subtitle in the body2 style, each filling the available width.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

object BusinessNameDialogContent {
    /**
     * Stored as a val, so the same lambda instance is reused on every access instead of being
     * built again for each call.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            "Add your Business name",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
    }

    val lambda2: @Composable () -> Unit = {
        Text(
            "Give your business a unique name You’ll need it later",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
    }
}
