/*
 * Adapts the names the sign-up screens use to the shared auth and input composables and to members
 * of the sign-up view models. The composable wrappers only rename or reshape arguments before
 * delegating. AuthTitleWithBack passes an empty link text when subtext is null. The hint-based
 * text field switches the IME action to Done when isLastField is set and keeps every other
 * keyboard option. The extension properties return the view models' own MutableState objects
 * rather than copies, so a screen that writes through them changes the view model's state
 * directly.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitle
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitleWithBack
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel
import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import validation.BusinessNameState

/*
 * The names the sign-up screens call, joined to the members and composables that hold them.
 */

/** Auth header under the parameter name title. */
@Composable
internal fun AuthTitle(
    modifier: Modifier,
    title: String,
) = AuthTitle(modifier = modifier, text = title)

/**
 * The sign-up screen's "Back to sign in" line: the label composable (ClickableLabel) the screen's
 * import named in the composables package, called as the login screen calls it for "Forgot
 * password?": [text] plain, then [subtext] as the link that runs [onBack].
 */
@Composable
internal fun AuthTitleWithBack(
    modifier: Modifier,
    text: String,
    subtext: String?,
    onBack: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.ClickableLabel(
    modifier = modifier, text = text, clickableText = subtext ?: "", onClick = { onBack() },
)

/** Outlined text field whose error line is given as supportingText. */
@Composable
internal fun OutlinedTextFieldString(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    supportingText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    scrollState: ScrollState? = null,
    singleLine: Boolean = true,
) = outlinedTextFieldString(
    modifier = modifier,
    label = label,
    placeholder = placeholder,
    value = value,
    onValueChange = onValueChange,
    error = supportingText,
    keyboardOptions = keyboardOptions,
    scrollState = scrollState,
    singleLine = singleLine,
)

/**
 * Outlined text field with a hint; the last field of a form ends the focus chain (Done instead of
 * Next).
 */
@Composable
internal fun outlinedTextFieldString(
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    scrollState: ScrollState? = null,
    focusManager: FocusManager? = null,
    isLastField: Boolean = false,
) = outlinedTextFieldString(
    modifier = modifier,
    label = label,
    placeholder = hint,
    value = value,
    onValueChange = onValueChange,
    error = error,
    keyboardOptions = if (isLastField) keyboardOptions.copy(imeAction = ImeAction.Done) else keyboardOptions,
    scrollState = scrollState,
    focusManager = focusManager,
)

/**
 * Returns the view model's passwordErrorState object itself, typed as BusinessNameState, so
 * readers see every update the view model makes to it.
 */
internal val CreateUserFromInviteViewModel.passwordValidationState: MutableState<BusinessNameState>
    get() = passwordErrorState

/**
 * Calls getLoadingState on every read and returns whatever state object that method gives.
 */
internal val CreateUserFromInviteViewModel.loadingState: MutableState<Boolean>
    get() = getLoadingState()

/** Which sign-up field has the focus ("email", "password", "inviteCode"). */
internal val NewSignUpViewModel.focusedField: MutableState<String>
    get() = currentFocus

/** Records the field that gained focus; losing focus keeps the last value. */
internal fun NewSignUpViewModel.setFocusedField(field: String, focused: Boolean) {
    // For example, focus email and then blur it: focusedField stays "email" until another field
    // gains focus, because a blur never writes.
    if (focused) {
        currentFocus.value = field
    }
}

/**
 * Exposes the isPasswordLengthValid property as a function, reading its current value on each
 * call.
 */
internal fun NewSignUpViewModel.isPasswordLengthValid(): Boolean = isPasswordLengthValid

/**
 * Writes the text straight into the inviteCode state, with no trimming or checks of its own.
 */
internal fun NewSignUpViewModel.setInviteCodeValue(value: String) {
    inviteCode.value = value
}

/**
 * Returns the isLoading state object, so callers can both read and set the loading flag.
 */
internal val NewSignUpViewModel.loading: MutableState<Boolean>
    get() = isLoading
