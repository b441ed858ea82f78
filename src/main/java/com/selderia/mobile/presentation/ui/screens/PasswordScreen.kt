/*
 * Renders the final sign-up step, where the user types an e-mail and a password, watches a live
 * checklist of password rules, and presses the button that calls signUp on the view model. Field
 * values, rule checks, e-mail validation and the loading flag all live in the view model; the
 * screen reads them during composition and forwards edits back. Results return through the view
 * model's event flow, collected by SignUpStateCollector: errors become snackbars, and success sets
 * the dialog flag that this screen shares with the collector and with the success dialog's button
 * action.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitle
import com.selderia.mobile.presentation.ui.composables.inputs.TextInputField
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel
import validation.BusinessNameState

/**
 * Takes the controller used by the back button and by post-sign-up navigation, plus the sign-up
 * view model that owns every input and check shown here.
 */
@Composable
fun PasswordScreen(
    navHostController: NavHostController,
    signUpViewModel: SignUpViewModel
) {
    // --- Local UI State ---
    val showSuccessSignInDialog = remember { mutableStateOf(false) }
    // --- Scaffold State ---
    val scaffoldState = rememberScaffoldState()
    // --- Platform Services ---
    val focusManager = LocalFocusManager.current
    // The same scroll state drives the form column and is handed to each text field.
    val scrollState = rememberScrollState()


    // --- Event Handling ---
    LaunchedEffect(true) {
        // Keyed on a constant, so collection starts once when the screen enters composition and is
        // cancelled when it leaves, never restarted by recomposition; the collector keeps the
        // scaffold state, dialog flag and controller it is given here.
        signUpViewModel.getEventFlow().collect(
            SignUpStateCollector(scaffoldState, showSuccessSignInDialog, navHostController)
        )
    }

    // --- UI Structure ---
    Scaffold(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().imePadding(),
        scaffoldState = scaffoldState,
        floatingActionButton = {
            FloatingActionButton(onClick = { navHostController.popBackStack() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { _ ->
        // Show success Dialog
        if (showSuccessSignInDialog.value) {
            // Drawn while the flag is true; the collector sets it on success, and the same flag is
            // passed on to the dialog's button action.
            SignUpDialogContent(signUpViewModel, showSuccessSignInDialog)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Scrolls vertically so the form stays reachable when the keyboard inset padding on
            // the scaffold shrinks the space.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // --- Main Content ---
                AuthTitle(
                    text = stringResource(2131886125),
                    subtext = stringResource(2131886758)
                )
                // The fields and the sign-up button use the same horizontal dimension, so their
                // edges line up.
                Column(modifier = Modifier.padding(horizontal = dimensionResource(2131165641))) {
                    // The account's e-mail, checked with the server as it is typed (the Sign up
                    // button waits for it).
                    TextInputField(
                        modifier = Modifier.padding(top = dimensionResource(2131165642)),
                        labelText = stringResource(R.string.email),
                        value = signUpViewModel.getEmailState().value,
                        onValueChange = { signUpViewModel.onEmailChanged(it) },
                        errorMessage = if (signUpViewModel.getEmailValidation().value == BusinessNameState.TAKEN)
                            stringResource(R.string.auth_signup_email_already_used) else "",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        scrollState = scrollState,
                        focusManager = focusManager
                    )
                    // Edits go through SignUpFieldChangeHandler instead of a lambda; each
                    // recomposition builds a new handler around the same view model.
                    TextInputField(
                        modifier = Modifier.padding(top = dimensionResource(2131165642)),
                        labelText = stringResource(2131886683),
                        value = signUpViewModel.getPasswordState().value,
                        onValueChange = SignUpFieldChangeHandler(signUpViewModel),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        scrollState = scrollState,
                        focusManager = focusManager
                    )
                    // --- Dynamic Feedback ---
                    Column(modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()) {
                        Text(
                            text = stringResource(2131886619),
                            style = MaterialTheme.typography.h4
                        )
                        // Each rule is a plain getter read during composition, so the checklist
                        // shows the rules as of the last recomposition; the password value is read
                        // in this same scope, so typing recomposes it.
                        PasswordConditionText(stringResource(2131886684), signUpViewModel.isPasswordContainsLength())
                        PasswordConditionText(stringResource(2131886685), signUpViewModel.isPasswordContainsLowercase())
                        PasswordConditionText(stringResource(2131886689), signUpViewModel.isPasswordContainsUppercase())
                        PasswordConditionText(stringResource(2131886682), signUpViewModel.isPasswordContainsDigit())
                        PasswordConditionText(stringResource(2131886687), signUpViewModel.isPasswordContainsSpecial())
                    }
                }
                // --- Navigation ---
                SignUpNavigation(signUpViewModel, focusManager)
            }
        }
    }
}

@Composable
private fun SignUpDialogContent(
    signUpViewModel: SignUpViewModel,
    showSuccessSignInDialog: MutableState<Boolean>
) {
    // Dismiss requests are ignored, so taps outside and back presses leave the dialog open; its
    // only button runs SignUpSubmitAction with the view model and the shared flag.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = SignUpSubmitAction(signUpViewModel, showSuccessSignInDialog)) {
                Text(text = stringResource(R.string.sign_in))
            }
        },
        title = { Text(text = stringResource(R.string.sign_up_success_title)) },
        text = { Text(text = stringResource(R.string.sign_up_success_message)) }
    )
}

/**
 * The button runs sign-up; it repeats the five rules shown above so it cannot be pressed before
 * they all hold.
 */
// The password rules are plain getters, not state: the button is worked out again whenever the
// screen recomposes (as for a composable taking an unstable view model before strong skipping).
@NonSkippableComposable
@Composable
private fun SignUpNavigation(
    signUpViewModel: SignUpViewModel,
    focusManager: FocusManager
) {
    // Enabled only when every password rule holds and no request is running
    val isEnabled = signUpViewModel.isPasswordContainsSpecial() &&
        signUpViewModel.getEmailValidation().value == BusinessNameState.VALID && // the e-mail step is done
        signUpViewModel.isPasswordContainsDigit() &&
        signUpViewModel.isPasswordContainsUppercase() &&
        signUpViewModel.isPasswordContainsLowercase() &&
        signUpViewModel.isPasswordContainsLength() &&
        !signUpViewModel.isLoading.value
    // For example, a password meeting every rule still leaves the button disabled while the e-mail
    // is TAKEN, or while isLoading is true after a press. On click, focus leaves the fields before
    // signUp is called.
    Button(
        onClick = {
            focusManager.clearFocus()
            signUpViewModel.signUp()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131165641))
            .padding(bottom = 32.dp),
        enabled = isEnabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = MaterialTheme.shapes.medium,
        contentPadding = PaddingValues(vertical = 12.dp)
    ) {
        // The same loading flag that disables the button swaps its label for a 24.dp spinner.
        if (signUpViewModel.isLoading.value) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            Text(text = stringResource(R.string.sign_up))
        }
    }
}

/**
 * Draws one checklist line: a met rule is struck through at high content alpha, an unmet one is
 * left plain at medium alpha.
 */
@Composable
private fun PasswordConditionText(
    text: String,
    isSatisfied: Boolean
) {
    Text(
        text = text,
        color = MaterialTheme.colors.onSurface.copy(
            alpha = if (isSatisfied) ContentAlpha.high else ContentAlpha.medium
        ),
        textDecoration = if (isSatisfied) TextDecoration.LineThrough else TextDecoration.None,
        style = MaterialTheme.typography.body2
    )
}
