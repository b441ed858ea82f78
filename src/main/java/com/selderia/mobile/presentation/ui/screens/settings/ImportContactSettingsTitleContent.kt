/*
 * Shows the import-contact heading as plain text for the import contact screen's title slot.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * Title content for import contact settings screen
 */
object ImportContactSettingsTitleContent {
    @Composable
    operator fun invoke() {
        // The string is looked up during composition, so it follows the current locale.
        Text(stringResource(R.string.import_contact))
    }
}
