/*
 * Shows the password reset screen opened from a deep link that carries a reset token. On first
 * composition it starts token validation in the login view model's scope, then collects the view
 * model's auth state for as long as the screen stays composed, handing each value to
 * SignInNavigationCollector. The view model's validResetToken flag chooses between the
 * new-password form, the success view with its login button, or nothing at all. Each keystroke
 * stores the password and reruns validatePassword, whose five flags style the requirement
 * checklist and enable the submit button; a click revalidates and launches resetPassword with the
 * token.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitle
import com.selderia.mobile.presentation.ui.composables.inputs.TextInputField
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.resetPassword
import com.selderia.mobile.presentation.viewmodels.auth.ValidateResetToken
import kotlinx.coroutines.launch

@Composable
fun ResetPasswordDeepLinkedScreen(
    navController: NavController,
    loginViewModel: LoginViewModel = hiltViewModel(),
){
    // The token comes from the current back stack entry's arguments under the key resetToken and
    // is read again on every recomposition; when it is missing, neither validation nor the reset
    // request is ever started, so the screen stays blank unless validResetToken is set elsewhere.
    val resetToken :String? = navController.currentBackStackEntry?.arguments?.getString("resetToken")
    val scrollState = rememberScrollState()
    // Keyed on Unit, this effect runs once when the screen enters composition and is cancelled
    // when it leaves. Validation has to be launched before the collect call, because collect
    // suspends the effect and any step placed after it would not run while collection lasts.
    LaunchedEffect(Unit) {
        resetToken?.let{ token ->
            Log.d("ResetToken", "run validateResetToken.")
            // Launching in a separate coroutine lets the collect below start at once; because it
            // uses viewModelScope, validation carries on if the screen leaves composition while
            // the view model is still alive.
            loginViewModel.viewModelScope.launch {
                // The validation action is built and invoked in one expression, with the view
                // model and token passed in.
                ValidateResetToken(loginViewModel, token)()
            }
        }
        // Each auth state emitted while the screen is composed goes to the collector, which
        // navigates to the main graph route on the sign-in state.
        loginViewModel.authState.collect(
            SignInNavigationCollector(navController)
        )
    }
    val formState = remember { loginViewModel.formState }
    // Despite its name, a true value shows the password form and false (set once the password was
    // reset) the success view; null (token not validated, or invalid) shows neither.
    // Reading .value makes the screen recompose when the flag changes.
    val passwordChangeSuccess = loginViewModel.validResetToken.value
    if(passwordChangeSuccess == true){
        // Insets for the status bar, keyboard and navigation bar are applied inside the scroll, so
        // with the keyboard open the field and button can still be scrolled into view; the same
        // scrollState is handed to the text field.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(scrollState)
                .imePadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            AuthTitle(
                text = stringResource(id = R.string.reset_password_label),
                subtext = "Secure your account with a strong password"
            )
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacer_extra_large)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The field displays loginViewModel.password, so typed text only appears once
                // onPasswordChanged stores it; validatePassword then runs on the same text, so the
                // checklist and the button state below follow every keystroke.
                TextInputField(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacer_large)),
                    labelText = stringResource(id = R.string.password),
                    value = loginViewModel.password.value,
                    onValueChange = {password ->
                        loginViewModel.onPasswordChanged(password)
                        loginViewModel.validatePassword(password)
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    scrollState = scrollState
                )
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.password_validation_info),
                        style = MaterialTheme.typography.subtitle2
                    )
                    // Requirements that are already met are struck through and dimmed.
                    Text(
                        text = stringResource(id = R.string.password_validation_alphabets),
                        style = MaterialTheme.typography.body2,
                        textDecoration = if (loginViewModel.passwordContainsLowercase) TextDecoration.LineThrough else TextDecoration.None,
                        color = MaterialTheme.colors.onSurface.copy(alpha = if (loginViewModel.passwordContainsLowercase) ContentAlpha.medium else ContentAlpha.high)
                    )
                    Text(
                        text = stringResource(id = R.string.password_validation_special),
                        style = MaterialTheme.typography.body2,
                        textDecoration = if (loginViewModel.passwordContainsSpecial) TextDecoration.LineThrough else TextDecoration.None,
                        color = MaterialTheme.colors.onSurface.copy(alpha = if (loginViewModel.passwordContainsSpecial) ContentAlpha.medium else ContentAlpha.high)
                    )
                    Text(
                        text = stringResource(id = R.string.password_validation_info_digits),
                        style = MaterialTheme.typography.body2,
                        textDecoration = if (loginViewModel.passwordContainsDigit) TextDecoration.LineThrough else TextDecoration.None,
                        color = MaterialTheme.colors.onSurface.copy(alpha = if (loginViewModel.passwordContainsDigit) ContentAlpha.medium else ContentAlpha.high)
                    )
                    Text(
                        text = stringResource(id = R.string.password_validation_alphabets_caps),
                        style = MaterialTheme.typography.body2,
                        textDecoration = if (loginViewModel.passwordContainsUppercase) TextDecoration.LineThrough else TextDecoration.None,
                        color = MaterialTheme.colors.onSurface.copy(alpha = if (loginViewModel.passwordContainsUppercase) ContentAlpha.medium else ContentAlpha.high)
                    )
                    // The length flag, like the other four requirement flags, also gates the
                    // submit button below, so the checklist and the button are driven by the same
                    // values.
                    Text(
                        text = stringResource(id = R.string.password_validation_length),
                        style = MaterialTheme.typography.body2,
                        textDecoration = if (loginViewModel.passwordContainsLength) TextDecoration.LineThrough else TextDecoration.None,
                        color = MaterialTheme.colors.onSurface.copy(alpha = if (loginViewModel.passwordContainsLength) ContentAlpha.medium else ContentAlpha.high)
                    )
                }
            }
            // The button is enabled only when all five requirement flags are true. The click still
            // needs a non-null token and a fresh validatePassword result on the stored password,
            // so without a token it does nothing.
            Button(
                onClick = {
                    resetToken?.let { token ->
                        if (loginViewModel.validatePassword(loginViewModel.password.value)) {
                            Log.d("Clicked Reset Password Button", "password update requested")
                            // The reset call runs in viewModelScope, so it keeps going if the
                            // screen leaves composition while the view model lives; its outcome is
                            // not handled here.
                            loginViewModel.viewModelScope.launch {
                                loginViewModel.resetPassword(loginViewModel.password.value,token)
                            }
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacer_extra_large))
                    .padding(bottom = 32.dp),
                enabled = loginViewModel.passwordContainsLength && loginViewModel.passwordContainsUppercase && loginViewModel.passwordContainsDigit && loginViewModel.passwordContainsSpecial && loginViewModel.passwordContainsLowercase,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = MaterialTheme.shapes.small
            ) {
                Text(text = stringResource(id = R.string.reset_password_label))
            }

        }
    }
    else if(passwordChangeSuccess == false){
        // Success view, shown once validResetToken is false; its button pushes the login route
        // onto the back stack.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                AuthTitle(
                    text = stringResource(id = R.string.reset_password_label),
                    subtext = stringResource(id = R.string.passoword_reset_success)
                )
                Button(
                    onClick = {
                        navController.navigate(NavigationRoutes.LoginRoute.route)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = MaterialTheme.shapes.small,
                    contentPadding = PaddingValues(vertical = 12.dp)
                ) {
                    Text(text = stringResource(id = R.string.login))
                }
            }
        }
    }

}
