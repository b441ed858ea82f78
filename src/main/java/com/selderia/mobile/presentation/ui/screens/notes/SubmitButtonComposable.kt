/*
 * Provides the submit button's label, read from the localized submit_note string resource.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * Submit button composable
 */
internal object SubmitButtonComposable {
    @Composable
    operator fun invoke(scope: RowScope) {
        // stringResource only works inside composition, which is why this label is a composable.
        Text(stringResource(R.string.submit_note))
    }
}
