/*
 * Dialog button content: a text button labelled with the platform's standard OK string. Its click
 * handler is a SignUpSubmitAction built from the sign-up view model and the shared
 * showSuccessSignInDialog state.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel

class SignUpDialogContent(
    private val signUpViewModel: SignUpViewModel,
    private val showSuccessSignInDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = SignUpSubmitAction(
                signUpViewModel,
                showSuccessSignInDialog
            ),
            modifier = Modifier,
        ) {
            Text(text = stringResource(android.R.string.ok))
        }
    }
}
