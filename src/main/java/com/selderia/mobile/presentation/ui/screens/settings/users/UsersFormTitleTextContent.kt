/*
 * Renders the users form title from a string resource in the theme's h2 style, so the text follows
 * the app locale and typography.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object UsersFormTitleTextContent {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.settings_users_form_title),
            style = MaterialTheme.typography.h2,
        )
    }
}
