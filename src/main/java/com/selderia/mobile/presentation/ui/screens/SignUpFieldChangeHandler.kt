/*
 * Password-field change callback: it stores the new text in the view model, then validates that
 * same text.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel
import kotlin.jvm.internal.Lambda

class SignUpFieldChangeHandler(
    private val signUpViewModel: SignUpViewModel,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(newValue: String) {
        val it: String = newValue
        // Storing comes first and validation second, and both calls get the raw typed string.
        signUpViewModel.onPasswordChanged(it)
        signUpViewModel.validatePassword(it)
    }
}
