/*
 * Two thin wrappers over outlinedTextFieldString. The lowercase one adds a field type: a password
 * field keeps its own visibility flag, masks the text while the flag is off and shows a toggle
 * button as its trailing icon, and every other type is a plain field. The capitalised one renames
 * the error parameter and passes the scroll state only when auto-scroll is requested. Neither adds
 * keyboard handling of its own.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** [outlinedTextFieldValue]'s fieldType of a plain text field. */
const val FIELD_TYPE_TEXT = 0

/** [outlinedTextFieldValue]'s fieldType of a password field: masked, with a show/hide toggle. */
const val FIELD_TYPE_PASSWORD = 1

/**
 * The outlined string field ([outlinedTextFieldString]) with a field type: [FIELD_TYPE_PASSWORD]
 * masks the text and adds an eye button that shows or hides it.
 */
@Composable
fun outlinedTextFieldValue(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    fieldType: Int = FIELD_TYPE_TEXT,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    keyboardActions: KeyboardActions? = null,
    scrollState: ScrollState? = null,
    focusManager: FocusManager? = null,
) {
    // Remembered per call site, so each password field starts masked and keeps its own toggle
    // state across recompositions.
    var passwordVisible by remember { mutableStateOf(false) }
    // Only the value 1 turns on password mode; any other int, not just 0, gives a plain field.
    val isPassword = fieldType == FIELD_TYPE_PASSWORD
    // maxLines, isError and showErrorWhenFocused are left to the callee's defaults, so the error
    // line shows whenever error is non-empty, even while focused. keyboardOptions pass through
    // unchanged, so the keyboard type is whatever the caller sets.
    outlinedTextFieldString(
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        value = value,
        onValueChange = onValueChange,
        error = error,
        keyboardOptions = keyboardOptions,
        readOnly = readOnly,
        singleLine = singleLine,
        leadingIcon = leadingIcon,
        trailingIcon = if (isPassword) {
            {
                // Flipping the flag recomposes both the icon and the visual transformation below,
                // so the text and the icon always change together.
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // The icon shows the action it offers: VisibilityOff while the text is shown,
                    // Visibility while it is masked.
                    Icon(
                        imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = if (passwordVisible) "hide password" else "show password",
                    )
                }
            }
        } else null,
        keyboardActions = keyboardActions,
        visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
        scrollState = scrollState,
        focusManager = focusManager,
    )
}

/**
 * The outlined string field under the form-screen names: [errorMessage] shows below the field
 * (empty = no error); [autoScroll] brings the field into view when it gains focus, using
 * [scrollState] (no scroll without a scroll state).
 */
@Composable
fun OutlinedTextFieldValue(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardActions: KeyboardActions? = null,
    scrollState: ScrollState? = null,
    autoScroll: Boolean = false,
    focusManager: FocusManager? = null,
) {
    // An empty errorMessage counts as no error because the callee tests isNullOrEmpty. With
    // autoScroll false the scroll state is dropped, so focusing never scrolls even when a scroll
    // state is given. No leading or trailing icon is passed.
    outlinedTextFieldString(
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        value = value,
        onValueChange = onValueChange,
        error = errorMessage,
        keyboardOptions = keyboardOptions,
        readOnly = readOnly,
        singleLine = singleLine,
        keyboardActions = keyboardActions,
        scrollState = if (autoScroll) scrollState else null,
        focusManager = focusManager,
    )
}
