/*
 * Submit action for the invite sign-up form: clears focus first, then starts signUpWithInvite on
 * the view model.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

class ClearFocusAndSubmitAction2(
    private val focusManager: FocusManager,
    private val signUpViewModel: NewSignUpViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Passing false asks for a non-forced focus clear.
        focusManager.clearFocus(false)
        signUpViewModel.signUpWithInvite()
    }

}
