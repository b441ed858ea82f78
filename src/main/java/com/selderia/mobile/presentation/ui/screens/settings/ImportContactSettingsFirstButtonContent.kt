/*
 * Shows the import-from-device label as plain text in whichever button slot composes this object.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * First action button content for device contacts
 */
object ImportContactSettingsFirstButtonContent {
    @Composable
    operator fun invoke() {
        // The string is looked up during composition, so it follows the current locale.
        Text(stringResource(R.string.import_from_device))
    }
}
