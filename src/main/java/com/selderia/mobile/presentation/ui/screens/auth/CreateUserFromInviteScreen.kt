/*
 * Renders the sign-up screen for a user arriving from an invite and wires every input to
 * CreateUserFromInviteViewModel, which holds all field, validation and loading state as observable
 * values read during composition. Typing calls the view model's setters, and the create button
 * calls createUser. The outcome comes back through the view model's events flow, which a
 * LaunchedEffect collects: an error shows a snackbar and success moves to the main graph. While
 * loadingState is true, a spinner is drawn over the form and the button is disabled.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitle
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserEvent.CreateUserErrorEvent
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserEvent.CreateUserSuccessEvent
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel
import validation.BusinessNameState as ValidationState

/**
 * Composable that displays the user creation from invite screen during the sign up journey.
 * 
 * Displays a read-only email field alongside first name, last name and password fields.
 * 
 * Shows a `CircularProgressIndicator` over the UI while the account is being created as
 * well as showing error `Snackbar` messages when errors occur.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CreateUserFromInviteScreen(
    navController: NavController,
    model: CreateUserFromInviteViewModel = hiltViewModel()
) {
    // A single ScaffoldState is created and kept across recompositions so the event collector
    // below and the Scaffold share the same snackbar host.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Both browser intents are remembered so they are built once, not on every recomposition, and
    // are reused by the click handler of the legal text.
    val privacyPolicyIntent =
        remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/privacy-policy/")) }
    val termsIntent =
        remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/terms-of-service/")) }
    val focusManager = LocalFocusManager.current

    // Keyed on the flow object, so collection starts once and restarts only if the view model
    // exposes a different flow. Events are handled one at a time, and showSnackbar suspends until
    // the snackbar is dismissed, so a second error waits until the first message is gone.
    LaunchedEffect(model.events) {
        model.events.collect { event ->
            when (event) {
                is CreateUserErrorEvent -> scaffoldState.snackbarHostState.showSnackbar(event.message)
                is CreateUserSuccessEvent -> navController.navigate("main_graph_route") {
                    // Pops the whole back stack beneath the new destination, so pressing back
                    // after account creation cannot return to this sign-up form.
                    popUpTo(0)
                }
            }
        }
    }
    // The status bar, navigation bar and keyboard insets are applied to the Scaffold itself, so
    // the form and the floating back button stay above the soft keyboard. The back button pushes
    // the login route without popping, unlike the success path.
    Scaffold(
        Modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        scaffoldState = scaffoldState,
        floatingActionButton = {
            FloatingActionButton(onClick = {
                navController.navigate(NavigationRoutes.LoginRoute.route)
            }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        }
    ) { paddingValue ->
        val scrollState = rememberScrollState()
        // The Box stacks its children, so the spinner declared after the scrolling column is drawn
        // on top of it and centred in the whole area.
        Box(Modifier.fillMaxSize().padding(paddingValue)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(id = R.dimen.horizontal_padding))
                    .verticalScroll(scrollState)
            ) {
                // If getBusinessName returns null it is replaced by an empty string, so the title
                // becomes the brand string followed by a single trailing space rather than the
                // text "null".
                AuthTitle(
                    modifier = Modifier.fillMaxWidth().heightIn(min = 250.dp).aspectRatio(1f),
                    title = stringResource(id = R.string.nativeBrand) + " " + (model.getBusinessName() ?: ""),
                )
                Column(Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(id = R.string.userDetailsTitle),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                    )
                    // Each field reads its value and error text from the view model's state, so an
                    // edit flows through setFirstName and comes back as the displayed value on
                    // recomposition.
                    OutlinedTextFieldString(
                        modifier = Modifier.padding(vertical = 8.dp),
                        label = stringResource(id = R.string.firstName),
                        placeholder = stringResource(id = R.string.firstName),
                        value = model.firstNameState.value,
                        onValueChange = model::setFirstName,
                        supportingText = model.firstNameErrorState.value,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    )
                    OutlinedTextFieldString(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.outlinedTextFieldTopPadding)),
                        label = stringResource(id = R.string.lastName),
                        placeholder = stringResource(id = R.string.firstName),
                        value = model.familyNameState.value,
                        onValueChange = model::setFamilyName,
                        supportingText = model.familyNameErrorState.value,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    )
                    // The change handler discards every edit, so the email always shows whatever
                    // the view model holds. The column's scroll state is passed only while the
                    // keyboard is hidden; with the keyboard up, null is passed instead.
                    OutlinedTextFieldString(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.outlinedTextFieldTopPadding)),
                        label = stringResource(id = R.string.email),
                        placeholder = stringResource(id = R.string.email),
                        value = model.emailState.value,
                        onValueChange = {},
                        supportingText = "",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        scrollState = if (!WindowInsets.isImeVisible) scrollState else null,
                        singleLine = true
                    )
                    // Only the INVALID_PASSWORD state shows the invalid-password message. Every
                    // other validation state, including the state before any typing, shows an
                    // empty supporting text.
                    OutlinedTextFieldString(
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.outlinedTextFieldTopPadding)),
                        label = stringResource(id = R.string.password),
                        placeholder = stringResource(id = R.string.cpasswordPlaceholder),
                        value = model.passwordState.value,
                        onValueChange = model::setPassword,
                        supportingText = if (model.passwordValidationState.value == ValidationState.INVALID_PASSWORD) {
                            stringResource(id = R.string.invalidPassword)
                        } else {
                            ""
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        scrollState = if (!WindowInsets.isImeVisible) scrollState else null,
                        singleLine = true
                    )
                }
                // The agreement text and the submit button sit in their own column with extra side
                // padding and a bottom margin below the form fields.
                Column(
                    Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp),
                ) {
                    // Annotated spans mark the clickable terms of service and privacy policy parts
                    val annotatedText = buildAnnotatedString {
                        append(stringResource(R.string.agreeTerms) + " ")
                        // Each pushStringAnnotation/pop pair tags the range of text appended
                        // between them. Here the styled terms text, including its trailing space,
                        // can be found later by the tag "terms of service".
                        pushStringAnnotation(
                            tag = "terms of service",
                            annotation = stringResource(R.string.termsOfServiceAnnotation)
                        )
                        withStyle(SpanStyle(color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.termsOfService) + " ")
                        }
                        // Closes the terms annotation, so the plain agreePrivacy text appended
                        // next carries no tag and does nothing when tapped.
                        pop()
                        append(stringResource(R.string.agreePrivacy))
                        // The privacy span's range includes the leading space appended with the
                        // policy text. Only the tag is matched on click, and the stored annotation
                        // string is never read.
                        pushStringAnnotation(
                            tag = "privacy policy",
                            annotation = stringResource(R.string.privacyPolicyAnnotation)
                        )
                        withStyle(SpanStyle(color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold)) {
                            append(" " + stringResource(R.string.privacyPolicy))
                        }
                        pop()
                    }
                    // On a tap, the character offset is looked up with start equal to end, which
                    // returns only the annotations covering that character. The two tag checks run
                    // independently. A tap inside the terms span opens the terms intent, a tap in
                    // the privacy span opens the privacy intent, and a tap anywhere else matches
                    // neither and does nothing.
                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(vertical = 16.dp),
                        style = MaterialTheme.typography.body2.copy(
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center
                        ),
                        onClick = { offset ->
                            annotatedText.getStringAnnotations(tag = "terms of service", start = offset, end = offset)
                                .firstOrNull()?.let { context.startActivity(termsIntent) }
                            annotatedText.getStringAnnotations(tag = "privacy policy", start = offset, end = offset)
                                .firstOrNull()?.let { context.startActivity(privacyPolicyIntent) }
                        }
                    )
                    // Focus is cleared first so the keyboard is dismissed before the request
                    // starts. The result is not returned here; it arrives later through the events
                    // collected above. The button is enabled only when the password is not flagged
                    // invalid and nothing is loading, which stops a second submit during creation.
                    // Errors in the name fields do not disable it.
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            model.createUser()
                        },
                        enabled = model.passwordValidationState.value != ValidationState.INVALID_PASSWORD &&
                            !model.loadingState.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        shape = MaterialTheme.shapes.medium,
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
                    ) {
                        Text(text = stringResource(id = R.string.createAccount))
                    }
                }
            }
            // The spinner is shown from the same loadingState that disables the button, so the
            // overlay and the disabled state always change together.
            if (model.loadingState.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}
