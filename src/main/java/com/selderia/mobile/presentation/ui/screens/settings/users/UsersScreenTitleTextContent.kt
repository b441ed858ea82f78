/*
 * Renders the users screen title from a string resource, resolved for the current configuration,
 * using the default text style.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object UsersScreenTitleTextContent {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(R.string.settings_users_title))
    }
}
