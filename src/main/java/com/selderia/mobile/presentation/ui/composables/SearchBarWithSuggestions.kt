/*
 * Stacks an outlined search field, an optional error line and an optional suggestions area in one
 * full-width column. The caller owns both the query text and whether the suggestions show. The
 * field only reports back edits, clicks on the trailing icon and focus changes. An empty error
 * string means there is no error, which hides the line and clears the field's error colouring.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Search field with a trailing action icon, an error line under it, and a list of [suggestions]
 * shown below while [showSuggestions] is true. Focus changes are reported to [onFocusChanged].
 */
@Composable
fun SearchBarWithSuggestions(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    error: String = "",
    query: String,
    placeholder: String,
    onQueryChanged: (String) -> Unit,
    icon: Painter,
    iconTint: Color = MaterialTheme.colors.primary,
    onIconClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    showSuggestions: Boolean = false,
    suggestions: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Focus is forwarded on every change, which lets the caller tie showSuggestions to it, for
        // example by showing suggestions only while the field is focused.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { onFocusChanged(it.isFocused) },
            placeholder = { Text(placeholder) },
            trailingIcon = {
                IconButton(onClick = onIconClick) {
                    Icon(painter = icon, contentDescription = null, tint = iconTint)
                }
            },
            isError = error.isNotEmpty(),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
        // The same non-empty check drives both the error colouring of the field and this line, so
        // the two appear and disappear together.
        if (error.isNotEmpty()) {
            Text(
                text = error,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
        // The suggestions content runs in a ColumnScope, so its children stack vertically below
        // the field, 4 dp under it.
        if (showSuggestions) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), content = suggestions)
        }
    }
}
