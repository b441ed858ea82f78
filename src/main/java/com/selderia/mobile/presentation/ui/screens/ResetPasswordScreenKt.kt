/*
 * Renders the reset-password screen: an email field and a send button that, once the email
 * validates, asks LoginViewModel to send a reset link. The view model's authState flow drives both
 * what is shown, through Compose state, and navigation, since a launched effect feeds every
 * emitted value to AuthStateNavigator. Before LINK_SENT the screen shows the input plus network or
 * credential errors. At LINK_SENT it shows a confirmation image, text and a Done button that
 * navigates up. While LOADING, a spinner replaces the buttons. Email validation errors appear only
 * after a send attempt, and editing the field hides them again.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import auth.AuthState
import validation.BusinessNameState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitle
import com.selderia.mobile.presentation.ui.composables.inputs.TextInputField
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel

private const val TAG = "ResetPasswordScreen"

/**
 * loginViewModel defaults to hiltViewModel(), so callers normally pass only the NavController.
 */
@Composable
fun ResetPasswordScreen(navController: NavController, loginViewModel: LoginViewModel = hiltViewModel()) {

    // Keyed on Unit, the effect starts once when the screen enters composition rather than on
    // every recomposition, so only one navigator collects the flow.
    LaunchedEffect(Unit) {
        loginViewModel.authState.collect(AuthStateNavigator(navController))
    }

   // Collecting authState as Compose state makes the screen recompose on each new value,
   // independently of the navigation collector above.
   val authState by loginViewModel.authState.collectAsState()
  val email = remember { loginViewModel.email}

    // System bar and IME padding keep the fields and buttons clear of the status bar, navigation
    // bar and keyboard.
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().imePadding()) {
        // SpaceBetween keeps the title at the top and the button area at the bottom, and vertical
        // scrolling covers content taller than the screen.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            AuthTitle(text = stringResource(id = R.string.reset_password), subtext = stringResource(id = R.string.reset_password_subtitle ))

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.horizontal_padding)),
                verticalArrangement = Arrangement.Center
            ) {

                // Every state except LINK_SENT, including LOADING and the error states, keeps the
                // email form visible.
                if (authState != AuthState.LINK_SENT) {
                    // Each edit goes through LoginEmailChangedHandler and resets
                    // submissionAttempted. The invalid-email message therefore shows only after a
                    // send press, with validation at INVALID_EMAIL; otherwise an empty string is
                    // passed.
                    TextInputField(
                        modifier = Modifier.fillMaxWidth(),
                        labelText = stringResource(id = R.string.email),
                        value = email.value,
                        onValueChange = {
                            LoginEmailChangedHandler(loginViewModel)(it)
                            loginViewModel.submissionAttempted.value=false
                        },
                        errorMessage = if(loginViewModel.submissionAttempted.value && loginViewModel.emailValidation.value == BusinessNameState.INVALID_EMAIL) stringResource(R.string.invalid_email) else "",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)

                    )

                    // Only NETWORK_ERROR and CREDENTIAL_ERROR add a message under the field; all
                    // other states show nothing here.
                    when(authState) {
                        AuthState.NETWORK_ERROR -> Text(
                            text = stringResource(R.string.password_reset_failed),
                            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error)
                        )
                        AuthState.CREDENTIAL_ERROR -> Text(
                            text = stringResource(R.string.credentials_wont_match),
                            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error)
                        )

                        else -> {  }
                    }

                } else{
                    // Confirmation view after the link is sent, with the image placed above the
                    // check-your-email text.
                    Column(modifier = Modifier.fillMaxSize()) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Image(
                                painter = painterResource(id = R.drawable.rectangle_1),
                                contentDescription = "check_your_email",
                                modifier = Modifier.fillMaxSize().size(256.dp)
                            )
                        }
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(text = stringResource(id = R.string.check_your_email), textAlign = TextAlign.Center)
                        }

                    }
                }
            }

            // While LOADING, the spinner takes the place of the whole button column, so no further
            // request can be started from this screen until the state changes.
            if (authState == AuthState.LOADING){
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            } else{
                Column(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_padding)).padding(bottom = 32.dp)) {
                    // LINK_SENT swaps the send button for Done, which returns with navigateUp
                    // instead of sending again.
                    if (authState == AuthState.LINK_SENT){

                        Button(
                            onClick = { navController.navigateUp() },
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(vertical = 12.dp),
                            shape = MaterialTheme.shapes.medium,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
                        ) {
                            Text(text = stringResource(id = R.string.done))

                        }
                    } else{
                        // The press marks a submission attempt first, so an invalid email shows
                        // its error. The link is requested only when validation is VALID_EMAIL.
                        Button(
                            onClick = {
                                loginViewModel.submissionAttempted.value = true
                                if(loginViewModel.emailValidation.value== BusinessNameState.VALID_EMAIL){

                                loginViewModel.sendResetPasswordLink(loginViewModel.email.value)

                                // Logs the authState value current at the moment of the press.
                                Log.d("Authstate for reset password", authState.toString())  }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(vertical = 12.dp),
                            shape = MaterialTheme.shapes.medium,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
                        ) {
                            Text(text = stringResource(id = R.string.send_reset_link))

                        }
                    }
                }
            }
        }
    }


}
