/*
 * Draws a single-line search field whose value is owned by the caller: each edit goes to
 * searchQuery, and the field shows whatever searchValue comes back. A clear button appears only
 * while there is text, and it sends an empty query. When the bar is opened, focus is requested
 * through a remembered FocusRequester.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One-line search field showing [searchValue] and reporting each edit to [searchQuery]. The
 * leading icon is [leadingIcon] or the search icon; a clear button empties the query. An
 * opened bar ([isOpened]) takes the focus when it appears.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchValue: String,
    searchQuery: (String) -> Unit,
    isOpened: Boolean = false,
    leadingIcon: ImageVector? = null,
) {
    // It is remembered so that the same requester stays attached to the field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    TextField(
        value = searchValue,
        onValueChange = searchQuery,
        modifier = modifier.focusRequester(focusRequester),
        singleLine = true,
        textStyle = MaterialTheme.typography.body1,
        leadingIcon = if (leadingIcon != null) {
            { Icon(leadingIcon, contentDescription = null, tint = MaterialTheme.colors.primary) }
        } else {
            // Without a custom icon, the shared SearchBarComposables.lambda2 fills the leading
            // slot.
            SearchBarComposables.lambda2
        },
        trailingIcon = if (searchValue.isNotEmpty()) {
            {
                // Clearing goes through searchQuery just as typing does, so the caller's state
                // decides the value shown.
                IconButton(onClick = { searchQuery("") }) {
                    Icon(Icons.Filled.Close, contentDescription = "clear")
                }
            }
        } else {
            null
        },
        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
    )
    // Keyed on isOpened, the effect reruns only when that flag changes. Focus is therefore
    // requested once each time the bar opens, not on every recomposition.
    LaunchedEffect(isOpened) {
        if (isOpened) focusRequester.requestFocus()
    }
}
