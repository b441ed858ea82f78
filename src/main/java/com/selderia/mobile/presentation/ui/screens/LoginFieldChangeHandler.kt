/*
 * Text change callback for a login input that hands each new value straight to the view model's
 * updateField.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import kotlin.jvm.internal.Lambda

class LoginFieldChangeHandler(private val loginViewModel: LoginViewModel) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        loginViewModel.updateField(it)
    }
}
