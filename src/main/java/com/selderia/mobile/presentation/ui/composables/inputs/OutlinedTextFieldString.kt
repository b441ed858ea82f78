/*
 * Builds a column holding a Material outlined text field with an optional caption-styled error
 * line below it. Each layout pass records the column's vertical offset plus the current scroll
 * into a remembered holder. Focus events update a focused flag and, when a scroll state is given,
 * launch a scroll effect that receives that holder. Keyboard actions come either from the caller
 * or from defaults that drive the focus manager.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Outlined text field for a String value with an optional label, placeholder and error line.
 * With a [scrollState], focusing the field scrolls its container so the field comes into view;
 * with a [focusManager] and no [keyboardActions], Next moves the focus down and Done clears it.
 */
@Composable
fun outlinedTextFieldString(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardActions: KeyboardActions? = null,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    scrollState: ScrollState? = null,
    focusManager: FocusManager? = null,
    isError: Boolean = !error.isNullOrEmpty(),
    showErrorWhenFocused: Boolean = true,
) {
    // This scope is tied to the composition, so a scroll launched on focus is cancelled when the
    // field leaves the screen.
    val scope = rememberCoroutineScope()
    // Offset of this field inside the scrolled content, refreshed on every layout pass.
    val scrollToPosition = remember { Ref.IntRef() }
    // With showErrorWhenFocused off, the error line is hidden while the field has the focus.
    val focused = remember { mutableStateOf(false) }
    // Caller-given actions replace both defaults entirely; with no focus manager, the default Next
    // and Done do nothing.
    val actions = keyboardActions ?: KeyboardActions(
        onNext = { focusManager?.moveFocus(FocusDirection.Down) },
        onDone = { focusManager?.clearFocus() },
    )
    Column(
        modifier = modifier.onGloballyPositioned {
            // Adds how far the container is scrolled to the offset inside the parent: for example,
            // y 600 read at scroll 200 stores 800. The holder is a plain Ref, so writing it on
            // every layout pass triggers no recomposition.
            scrollToPosition.element = it.positionInParent().y.toInt() + (scrollState?.value ?: 0)
        }
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { state ->
                    focused.value = state.isFocused
                    // Only gaining focus while a scroll state is present starts a scroll; losing
                    // focus just clears the flag.
                    if (state.isFocused && scrollState != null) {
                        // Launched as a coroutine because onFocusEvent is not a suspend context;
                        // the effect receives the holder itself rather than its current number.
                        scope.launch { OutlinedTextFieldScrollEffect(scrollState, scrollToPosition) }
                    }
                },
            readOnly = readOnly,
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = actions,
            singleLine = singleLine,
            maxLines = maxLines,
        )
        // The error text needs both isError and a non-empty message. For example, isError true
        // with a null error outlines the field in red but adds no line, and with
        // showErrorWhenFocused false the line hides while the field has focus.
        if (isError && !error.isNullOrEmpty() && (showErrorWhenFocused || !focused.value)) {
            // error is smart-cast to non-null here by the isNullOrEmpty check above.
            Text(
                text = error,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
