/*
 * Holds the title and back-icon slots of the language selection screen as composable lambda
 * values. The text, colors and typography come from the current MaterialTheme each time they are
 * composed.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

internal object LanguageSelectionComposables {
    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.languages),
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * The back icon is 24 dp and tinted with the theme's primary color. Its content description is
     * the literal "back", not a string resource.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.baseline_keyboard_backspace_24,
            ),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary,
        )
    }
}
