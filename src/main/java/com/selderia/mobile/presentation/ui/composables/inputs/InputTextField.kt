/*
 * A thin wrapper over OutlinedTextField that always fills the width and turns the optional label
 * and placeholder strings into Text slots.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A plain single-line outlined input with an optional label and placeholder. */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    isError: Boolean = false,
) {
    // fillMaxWidth is appended after the caller's modifier; a null label or placeholder passes
    // null, which leaves that slot empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        isError = isError,
    )
}
