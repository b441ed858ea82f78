/*
 * Supplies a shared save-label body for button content.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.R

object ButtonComposables {
    /**
     * The RowScope receiver lets it be passed straight into a button's content slot.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.save)
        )
    }
}
