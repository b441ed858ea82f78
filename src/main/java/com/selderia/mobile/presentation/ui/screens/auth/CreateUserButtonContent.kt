/*
 * Holds the inside of a row-scoped button for the create-user action, picking what to show from
 * the view model's loading flag.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel

class CreateUserButtonContent(
    private val viewModel: CreateUserFromInviteViewModel
) {
    @Composable
    fun RowScope.Content() {
        // While the flag reads true, a 22dp spinner with a 2dp stroke replaces the label, so the
        // button shows progress instead of text during creation.
        if (viewModel.getLoadingState().value) {
            CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(id = R.string.create_your_account))
        }
    }
}
