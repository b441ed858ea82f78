/*
 * Keyboard action for the login screen that clears focus and then calls the LoginViewModel's
 * onClearFocus. It does not use the KeyboardActionScope it receives.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel

class LoginClearFocusAction(
    private val focusManager: FocusManager,
    private val loginViewModel: LoginViewModel,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Because force is false, focus is not cleared if a component has captured it. The view
        // model's onClearFocus is called either way.
        focusManager.clearFocus(force = false)
        loginViewModel.onClearFocus()

    }
}
