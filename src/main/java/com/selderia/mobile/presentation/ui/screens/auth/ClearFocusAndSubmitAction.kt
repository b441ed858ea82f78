/*
 * Passed as a zero-argument callback, it clears focus from whatever field holds it first and only
 * then asks the view model to create the user.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel

class ClearFocusAndSubmitAction(
    private val focusManager: FocusManager,
    private val viewModel: CreateUserFromInviteViewModel
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        viewModel.createUser()
    }
}
