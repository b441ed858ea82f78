/*
 * Provides the label lambda that UnblockButton uses as its button content.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

internal object IgnoreSnippetActionDelete {

    /**
     * Upper-casing uses Locale.current, so letters follow the casing rules of the device's current
     * locale.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.delete
            ).toUpperCase(Locale.current),
            color = AppColors.whiteVariant
        )
    }
}
