/*
 * Writes each invite-code edit straight into the view model's inviteCode state; no validation runs
 * on change.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import kotlin.jvm.internal.Lambda

class SignUpInviteCodeChangeHandler(
    private val signUpViewModel: NewSignUpViewModel,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        signUpViewModel.inviteCode.value = it
    }

}
