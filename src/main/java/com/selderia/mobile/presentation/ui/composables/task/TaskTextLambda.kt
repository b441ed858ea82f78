/*
 * Draws one string resource as caption text in the theme's onSurface colour at 40% alpha, fainter
 * than normal surface text; TaskComposables.lambda_1 calls the shared INSTANCE.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class TaskTextLambda {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(2131886872),
            style = MaterialTheme.typography.caption.copy(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)
            )
        )
    }

    companion object {
        @JvmField
        val INSTANCE = TaskTextLambda()
    }
}
