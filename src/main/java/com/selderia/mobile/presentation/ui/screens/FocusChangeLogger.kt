/*
 * Focus callback that stores "password" as the login view model's current focus when its field
 * gains focus, and on every focus change logs the stored value under the CurrentFocus tag.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import androidx.compose.ui.focus.FocusState
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel

internal class FocusChangeLogger(private val loginViewModel: LoginViewModel) :
    Function1<FocusState, Unit> {
    // Function1
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            loginViewModel.currentFocus.value = "password"
        }
        Log.d(
            "CurrentFocus",
            loginViewModel.currentFocus.value
        )
    }
}
