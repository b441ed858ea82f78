/*
 * Supplies the label of a row-scoped action button: the shared save string, resolved from
 * resources for the current locale each time it composes.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object UsersFormActionButtonContent {
    @Composable
    operator fun invoke(p1: RowScope) {
        Text(text = stringResource(R.string.common_save))
    }
}
