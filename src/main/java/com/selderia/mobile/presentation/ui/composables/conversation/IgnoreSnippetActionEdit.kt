/*
 * Provides three text lambdas with a RowScope receiver for Row-based slots: save, cancel and edit.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

internal object IgnoreSnippetActionEdit {

    /**
     * Save uses the caption style, which is the only one of the three not set in body2.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.save
            ),
            style = MaterialTheme.typography.caption
        )
    }

    /**
     * Cancel copies body2 and overrides only its colour with the theme's error colour, keeping its
     * size and weight.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.cancel
            ),
            style = MaterialTheme.typography.body2.copy(
                color = MaterialTheme.colors.error
            )
        )
    }

    /**
     * Edit uses plain body2, matching the text lambdas in ContactDetailsDaoImpl.
     */
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.edit
            ),
            style = MaterialTheme.typography.body2
        )
    }
}
