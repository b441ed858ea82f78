/*
 * Fills the sign-up button: a small progress spinner while the sign-up view model reports loading,
 * otherwise the localized sign-up label.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel

class SignUpButtonContent(
    private val signUpViewModel: NewSignUpViewModel,
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // The check runs on each composition; the 22 dp spinner with a 2 dp stroke takes the
        // label's place in the button row.
        if (signUpViewModel.isLoading.value) {
            CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
        } else {
            val text = stringResource(com.selderia.mobile.R.string.sign_up)
            Text(text)
        }
    }

}
