/*
 * Draws the email-and-password login form with a back button, a forgot-password link, a sign-up
 * link and three social sign-in buttons, all driven by one LoginViewModel. Text typed into the
 * fields goes to the view model through LoginEmailChangedHandler and model::onPasswordChanged. The
 * view model's validation, focus and error state then decide which error texts appear and whether
 * the login button is enabled. Two LaunchedEffect blocks collect the view model's flows while the
 * screen is composed: auth state changes go to SignInNavigationCollector and one-off events go to
 * LoginEventCollector. Login starts either from the button or from the keyboard's Done action, and
 * both clear focus first.
 */
package com.selderia.mobile.presentation.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.ClickableLabel
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitle
import com.selderia.mobile.presentation.ui.composables.auth.SocialLoginButton
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldValue
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import auth.AuthState
import validation.BusinessNameState

/**
 * By default the view model comes from hiltViewModel(), which scopes it to the current navigation
 * entry, so it survives recomposition and configuration changes for as long as that entry lives.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LoginScreen(
    navController: NavController,
    model: LoginViewModel = hiltViewModel()
) {
    // The same ScrollState object is given to the scrolling column and to both text fields.
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Created here so LoginEventCollector can show its snackbars in this Scaffold's snackbar host.
    val scaffoldState = rememberScaffoldState()
    // collectAsState with no initial value needs a StateFlow, so each new auth state recomposes
    // the screen; it drives the error row, the button's enabled flag and the spinner.
    val authState by model.authState.collectAsState()
    // model.email and model.password are state holders read through .value elsewhere; delegating
    // with by reads their current value at each recomposition, so edits made through the view
    // model show up in the fields.
    val email by remember { model.email }
    val password by remember { model.password }
    // Captured during composition and passed to LoginEventCollector, which needs it for strings
    // and for starting the link intent.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves. A StateFlow also replays its current value to a new collector, so
    // an auth state that is already SINGIN navigates at once.
    LaunchedEffect(Unit) {
        model.authState.collect(SignInNavigationCollector(navController))
    }

    // Keyed on the constant true, so this also starts only once; it runs alongside the auth-state
    // collection above.
    LaunchedEffect(true) {
        model.eventFlow.collect(LoginEventCollector(scaffoldState, context))
    }

    // The status bar, navigation bar and IME padding keep the content clear of the system bars and
    // the on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        scaffoldState = scaffoldState,
        floatingActionButton = {
            FloatingActionButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The whole column scrolls, so the form stays reachable when the keyboard shrinks the
            // visible area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AuthTitle(
                    modifier = Modifier
                        .height(250.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.login_title)
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 40.dp),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The error appears only when all three conditions hold: the email field is
                    // not the recorded focus, validation reports INVALID_EMAIL, and the text is
                    // non-empty. For example, typing "abc" shows nothing while currentFocus is
                    // "email"; once currentFocus changes to anything else, the invalid-email text
                    // appears. An empty field never shows the error.
                    val emailError = if (
                        model.currentFocus.value != "email" &&
                        model.emailValidation.value == BusinessNameState.INVALID_EMAIL &&
                        model.email.value.isNotEmpty()
                    ) stringResource(R.string.invalid_email) else ""
                    // The focus listener only writes "email" when this field gains focus; losing
                    // focus does not reset currentFocus here.
                    outlinedTextFieldValue(
                        modifier = Modifier.onFocusChanged { if (it.isFocused) model.currentFocus.value = "email" },
                        label = stringResource(R.string.email),
                        placeholder = stringResource(R.string.email_hint),
                        value = email,
                        onValueChange = LoginEmailChangedHandler(model),
                        error = emailError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        scrollState = scrollState,
                        focusManager = focusManager
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // This uses the same three-part rule as the email error, but with
                    // INVALID_PASSWORD and the "password" focus key; the order of the checks does
                    // not change the result.
                    val passwordError = if (
                        model.password.value.isNotEmpty() &&
                        model.passwordValidation.value == BusinessNameState.INVALID_PASSWORD &&
                        model.currentFocus.value != "password"
                    ) stringResource(R.string.invalid_password) else ""
                    // This field reports focus changes through FocusChangeLogger instead of
                    // setting currentFocus inline as the email field does.
                    outlinedTextFieldValue(
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.field_spacing))
                            .onFocusChanged(FocusChangeLogger(model)),
                        label = stringResource(R.string.password),
                        placeholder = stringResource(R.string.password_hint),
                        value = password,
                        onValueChange = model::onPasswordChanged,
                        error = passwordError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        fieldType = 1,
                        scrollState = scrollState,
                        focusManager = focusManager,
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                            model.loginIn()
                        })
                    )
                    // The forgot-password link is right-aligned; its click goes to
                    // LoginResetPasswordHandler, which receives both the model and the nav
                    // controller.
                    ClickableLabel(
                        Modifier
                            .align(Alignment.End)
                            .padding(vertical = dimensionResource(R.dimen.field_spacing)),
                        "",
                        stringResource(R.string.forgot_password),
                        onClick = LoginResetPasswordHandler(model, navController)
                    )

                    // The row opens when the view model holds a non-blank error message, or when
                    // the auth state is CREDENTIAL_ERROR or NETWORK_ERROR.
                    if (model.errorState.value.isNotBlank() ||
                        authState == AuthState.CREDENTIAL_ERROR ||
                        authState == AuthState.NETWORK_ERROR
                    ) {
                        Row(
                            modifier = Modifier.padding(vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_error),
                                contentDescription = "",
                                tint = MaterialTheme.colors.error
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            // The auth state takes precedence over errorState. With NETWORK_ERROR
                            // and a non-blank errorState, the network message is shown;
                            // errorState's text is used only when the row was opened by errorState
                            // alone.
                            val text = when (authState) {
                                AuthState.NETWORK_ERROR -> stringResource(R.string.network_error)
                                AuthState.CREDENTIAL_ERROR -> stringResource(R.string.credential_error)
                                else -> model.errorState.value
                            }
                            Text(
                                text = text,
                                style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error)
                            )
                        }
                    }

                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The button is enabled only when the auth state is not LOADING and both
                        // validations report their valid values, so taps during a login in
                        // progress are ignored. A click clears focus before calling loginIn, the
                        // same order the keyboard's Done action uses.
                        Button(
                            onClick = {
                                focusManager.clearFocus()
                                model.loginIn()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            enabled = authState != AuthState.LOADING &&
                                model.emailValidation.value == BusinessNameState.VALID_EMAIL &&
                                model.passwordValidation.value == BusinessNameState.VALID_PASSWORD,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            shape = MaterialTheme.shapes.medium,
                            colors = ButtonDefaults.buttonColors(
                                disabledBackgroundColor = MaterialTheme.colors.primaryVariant
                            ),
                            contentPadding = PaddingValues(vertical = 12.dp)
                        ) {
                            // While loading, the spinner replaces the label inside the same
                            // button, so the button keeps its size and position.
                            if (authState == AuthState.LOADING) {
                                CircularProgressIndicator()
                            } else {
                                Text(text = stringResource(R.string.login))
                            }
                        }
                        // No account yet: the sign-up landing.
                        ClickableLabel(
                            Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp),
                            "",
                            stringResource(R.string.sign_up),
                            onClick = { navController.navigate(NavigationRoutes.CreateUserFromInviteRoute.route) }
                        )
                        // The 1dp Surface draws a divider line across the full width; the "or"
                        // text sits centred on top of it with the background colour behind it, so
                        // the line looks broken around the word.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp),
                                color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f)
                            ) {}
                            Text(
                                text = stringResource(R.string.or),
                                modifier = Modifier
                                    .background(MaterialTheme.colors.background, RectangleShape)
                                    .padding(horizontal = 5.dp, vertical = 5.dp),
                                style = MaterialTheme.typography.caption
                            )
                        }
                        // Three equal-width social buttons are spaced evenly; each receives an
                        // action object built from the same view model, and those actions can lead
                        // to the error and link events handled by LoginEventCollector.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Google sign-in goes through GoogleLoginAction.
                            SocialLoginButton(
                                Modifier
                                    .width(70.dp)
                                    .height(40.dp),
                                painterResource(R.drawable.google),
                                GoogleLoginAction(model)
                            )
                            // Facebook sign-in goes through FacebookLoginAction.
                            SocialLoginButton(
                                Modifier
                                    .width(70.dp)
                                    .height(40.dp),
                                painterResource(R.drawable.facebook),
                                FacebookLoginAction(model)
                            )
                            // Apple sign-in goes through LoginAppleClickAction.
                            SocialLoginButton(
                                Modifier
                                    .width(70.dp)
                                    .height(40.dp),
                                painterResource(R.drawable.apple),
                                LoginAppleClickAction(model)
                            )
                        }
                    }
                }
            }
        }
    }
}

private const val TAG = "LoginScreen"
