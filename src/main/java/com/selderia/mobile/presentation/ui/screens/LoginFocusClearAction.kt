/*
 * Clears focus without forcing it and then empties the fields held by the login view model, in
 * that order.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import kotlin.jvm.internal.Lambda

class LoginFocusClearAction(
    private val focusManager: FocusManager,
    private val loginViewModel: LoginViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus(false)
        loginViewModel.clearFields()
    }
}
