/*
 * Draws a single-line outlined search field with a results menu anchored beneath it. The caller
 * owns both the text and the expanded flag: edits go out through onValueChange, while focus
 * changes and menu dismissals both go out through onFocusChanged, so the caller can derive
 * expanded from that one callback.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.PopupProperties

/**
 * A search field whose results ([content]) drop down under it while [expanded]; the dropdown does
 * not take the focus, so typing goes on while the results show.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    onValueChange: (String) -> Unit,
    leadingIcon: ImageVector? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    expanded: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The Box anchors the DropdownMenu to the field, so the menu opens at the field's position.
    Box(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { onFocusChanged(it.isFocused) },
            placeholder = { Text(placeholder) },
            leadingIcon = leadingIcon?.let { icon -> { Icon(imageVector = icon, contentDescription = null) } },
            singleLine = true,
        )
        // A dismissal (tap outside or back) is reported as lost focus; the menu only closes when
        // the caller passes expanded false.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onFocusChanged(false) },
            properties = PopupProperties(focusable = false),
        ) {
            // The results are whatever the caller composes; no item layout or click handling is
            // added here.
            content()
        }
    }
}
