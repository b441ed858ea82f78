package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import kotlin.jvm.internal.Lambda

/**
 * Keeps the stored email and its validation in step on every keystroke.
 */
internal class LoginEmailChangedHandler(
    private val loginViewModel: LoginViewModel,
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(newValue: String) {
        // Trimming before storing means spaces typed at either end never reach the model.
        loginViewModel.updateEmail(newValue.trim().toString())
        loginViewModel.validateEmail(newValue.trim().toString())
    }
}
