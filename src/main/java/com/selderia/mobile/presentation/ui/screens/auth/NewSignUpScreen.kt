/*
 * Builds the sign-up form, with email, password and invite code fields bound to NewSignUpViewModel
 * state, a terms and privacy notice whose tapped parts open web pages, a sign-up button, and two
 * ways back toward sign-in. Typing goes through the view model's setters, and each recomposition
 * reads that state back to set the field values, the inline error text and whether the button is
 * enabled. Focus changes reach the view model as string keys, and a field's error is hidden while
 * that field is the focused one. Results of signUp arrive on eventFlow, which a launched effect
 * hands to SignUpEventCollector for snackbars and navigation.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitleWithBack
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitle
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import validation.BusinessNameState

private const val TAG = "SignUpScreen"

@Composable
fun NewSignUpScreen(
    navHostController: NavHostController,
    signUpViewModel: NewSignUpViewModel = hiltViewModel()
) {
    // The same scaffold state goes to the Scaffold and to the event collector, so error events
    // show their snackbar in this screen's snackbar host.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // One scroll state is given to the scrolling column and to every text field call, so all of
    // them refer to the same scroll position.
    val scrollState = rememberScrollState()

    // Intents opening the terms of service and privacy policy pages
    val intentTerms = remember {
        // remember builds each intent once for the composition instead of on every recomposition.
        // Both are ACTION_VIEW intents, so whichever app handles web links opens them.
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app.example/terms-of-service/")
        )
    }
    val intentPolicy = remember {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app.example/privacy-policy/")
        )
    }

    // The key is a constant, so this effect starts once when the screen enters composition and is
    // cancelled when it leaves. collect suspends for that whole time and hands each event, in
    // order, to one SignUpEventCollector.
    LaunchedEffect(true) {
        signUpViewModel.eventFlow.collect(
            SignUpEventCollector(
                scaffoldState = scaffoldState,
                navHostController = navHostController
            )
        )
    }

    // Status bar, navigation bar and keyboard insets are padded away, so the form and the floating
    // button stay clear of the system bars and the on-screen keyboard. The floating button pushes
    // the login route through NavigateToDestination.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        scaffoldState = scaffoldState,
        floatingActionButton = {
            FloatingActionButton(onClick = NavigateToDestination(navHostController)) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The title, fields and button scroll as one column, so all of them can be reached on
            // short screens or with the keyboard open.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Full width with an aspect ratio of 1 makes the title a square taken from the
                // available width, and heightIn keeps it at least 250dp tall. On a 360dp-wide
                // screen it comes out at about 360 by 360dp.
                AuthTitle(
                    title = stringResource(id = R.string.auth_signup_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 250.dp)
                        .aspectRatio(1f)
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 40.dp)
                ) {
                    // The field shows the view model's email state directly. Each keystroke goes
                    // through setEmailValue, and the new value comes back on recomposition, so
                    // nothing is held locally.
                    val email = signUpViewModel.email.value
                    // Errors show only while the field is not focused
                    val emailError = if (signUpViewModel.focusedField.value != "email" &&
                        signUpViewModel.email.value.isNotEmpty()
                    ) {
                        // Only INVALID_EMAIL and TAKEN produce text, and VALID or any other state
                        // gives an empty error. For example, a non-empty, unfocused email whose
                        // state is TAKEN shows the already-used message, and the same email shows
                        // nothing once the field is focused again.
                        when (signUpViewModel.emailValidation.value) {
                            BusinessNameState.INVALID_EMAIL -> stringResource(id = R.string.string_email_invalid_email)
                            BusinessNameState.TAKEN -> stringResource(id = R.string.auth_signup_email_already_used)
                            else -> ""
                        }
                    } else ""
                    // The error check above compares focusedField with the literal "email", so the
                    // key passed to setFocusedField here must match it exactly.
                    outlinedTextFieldString(
                        modifier = Modifier.onFocusChanged { signUpViewModel.setFocusedField("email", it.isFocused) },
                        label = stringResource(id = R.string.common_email),
                        hint = stringResource(id = R.string.common_enter_email),
                        value = email,
                        onValueChange = { signUpViewModel.setEmailValue(it) },
                        error = emailError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                        scrollState = scrollState,
                        focusManager = focusManager
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    val password = signUpViewModel.password.value
                    // The password error needs three things: the field is not focused, the value
                    // is not empty, and isPasswordLengthValid returns false. An untouched, empty
                    // field therefore shows no message.
                    val passwordError = if (signUpViewModel.focusedField.value != "password" &&
                        signUpViewModel.password.value.isNotEmpty() &&
                        !signUpViewModel.isPasswordLengthValid()
                    ) stringResource(id = R.string.string_minimal_password_validation) else ""
                    // Password changes go through SignUpPasswordChangeHandler, which is built with
                    // the same view model instance the rest of the screen reads from.
                    outlinedTextFieldString(
                        modifier = Modifier.onFocusChanged { signUpViewModel.setFocusedField("password", it.isFocused) },
                        label = stringResource(id = R.string.common_password),
                        hint = stringResource(id = R.string.common_password_hint),
                        value = password,
                        onValueChange = SignUpPasswordChangeHandler(signUpViewModel),
                        error = passwordError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                        scrollState = scrollState,
                        focusManager = focusManager
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    val inviteCode = signUpViewModel.inviteCode.value
                    // The invite code never shows an error and has no part in enabling the button.
                    // It is the only field passed isLastField = true.
                    outlinedTextFieldString(
                        modifier = Modifier.onFocusChanged { signUpViewModel.setFocusedField("inviteCode", it.isFocused) },
                        label = stringResource(id = R.string.auth_signup_invite_code),
                        hint = stringResource(id = R.string.auth_signup_invite_code_hint),
                        value = inviteCode,
                        onValueChange = { signUpViewModel.setInviteCodeValue(it) },
                        error = "",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                        scrollState = scrollState,
                        focusManager = focusManager,
                        isLastField = true
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    // Terms & conditions text
                    val termsConditionText = buildAnnotatedString {
                        // Each piece brings its own spacing: a space after the lead-in, one after
                        // the terms text and one before the privacy text, so the strings do not
                        // run together.
                        append(stringResource(id = R.string.sign_up_text_by_submit) + " ")
                        // This tag must match the tag the click handler queries. Only the
                        // annotation's range is used there, and its stored value is never read.
                        pushStringAnnotation(
                            tag = "terms of service",
                            annotation = stringResource(id = R.string.sign_up_terms_and_conditions_annotation)
                        )
                        withStyle(
                            style = SpanStyle(color = MaterialTheme.colors.onSecondary, fontWeight = FontWeight.Bold)
                        ) {
                            append(stringResource(id = R.string.sign_up_terms_and_conditions) + " ")
                        }
                        // pop closes the terms annotation, so the text that follows, including the
                        // privacy part, is not covered by the terms tag.
                        pop()
                        append(stringResource(id = R.string.sign_up_and))
                        // The privacy tag is never queried. Taps reach the privacy page through
                        // the else branch of the click handler.
                        pushStringAnnotation(
                            tag = "privacy policy",
                            annotation = stringResource(id = R.string.sign_up_privacy_policy_annotation)
                        )
                        withStyle(
                            style = SpanStyle(color = MaterialTheme.colors.onSecondary, fontWeight = FontWeight.Bold)
                        ) {
                            append(" " + stringResource(id = R.string.sign_up_privacy_policy))
                        }
                        pop()
                    }
                    // The click handler maps a character offset to a page. If the offset falls
                    // within the terms annotation's range it opens the terms page, and any other
                    // offset, including taps on the lead-in text or on the word between the two
                    // links, opens the privacy policy.
                    ClickableText(
                        text = termsConditionText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(vertical = 16.dp),
                        style = MaterialTheme.typography.body2.copy(
                            color = MaterialTheme.colors.onBackground,
                            textAlign = TextAlign.Center
                        ),
                        onClick = { offset ->
                            val spans = termsConditionText.getStringAnnotations(
                                tag = "terms of service",
                                start = 0,
                                end = termsConditionText.length
                            )
                            if (spans.isNotEmpty() && offset in spans[0].start..spans[0].end) {
                                // Only the first terms annotation is checked, and exactly one is
                                // pushed above.
                                context.startActivity(intentTerms)
                            } else {
                                context.startActivity(intentPolicy)
                            }
                        }
                    )

                    // The button is enabled only when emailValidation is exactly VALID,
                    // isPasswordLengthValid returns true and loading is false, so an email in any
                    // other state keeps it disabled. On tap, clearing focus first makes the
                    // focused field report isFocused false through its onFocusChanged callback
                    // before signUp runs.
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            signUpViewModel.signUp()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = signUpViewModel.emailValidation.value == BusinessNameState.VALID
                                && signUpViewModel.isPasswordLengthValid() && !signUpViewModel.loading.value,
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        shape = MaterialTheme.shapes.medium,
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        // While loading is true, the button is disabled and shows a progress
                        // indicator in place of its label.
                        if (signUpViewModel.loading.value) {
                            CircularProgressIndicator()
                        } else {
                            Text(text = stringResource(id = R.string.auth_signup_button))
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // This link pops the back stack and returns to whatever destination opened
                    // sign-up, whereas the floating button pushes the login route.
                    AuthTitleWithBack(
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 10.dp),
                        "",
                        stringResource(id = R.string.common_back_to_sign_in),
                        onBack = { navHostController.popBackStack() }
                    )
                }
            }
        }
    }
}
