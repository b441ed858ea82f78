/*
 * Holds one reusable composable lambda, scoped to a row, that renders a single Text whose string
 * is looked up by resource id.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object BottomSheetComposableSingletons {
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886862))
    }
}
