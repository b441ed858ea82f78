/*
 * Handles each email edit by storing it, then validating the same string passed in rather than a
 * value read back.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import kotlin.jvm.internal.Lambda

class SignUpEmailChangeHandler(
    private val signUpViewModel: NewSignUpViewModel,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        signUpViewModel.setEmailValue(it)
        signUpViewModel.validateEmail(it)
    }

}
