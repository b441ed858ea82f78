/*
 * Shows the top-bar title from R.string.chat in the theme's h2 style; the import-contacts settings
 * screen places it in its TopAppBar title slot.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

@Composable
fun TitleContent() {
    Text(
        text = stringResource(id = R.string.chat),
        style = MaterialTheme.typography.h2
    )
}
