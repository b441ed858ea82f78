/*
 * Draws an overflow icon button and a dropdown menu for one snippet, with Delete and Edit items
 * that pass that snippet to the callbacks given at construction. The shared expanded state decides
 * whether the menu shows, and both the icon button's click handler and the dismiss callback are
 * built from it. An instance is invoked as a composable with the enclosing
 * ExposedDropdownMenuBoxScope, which the body doesn't use.
 */
package com.selderia.mobile.presentation.ui.composables.snippets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import models.Snippet

@OptIn(ExperimentalMaterialApi::class)
class SnippetMenuContent(
    private val onDeleteClicked: (Snippet) -> Unit,
    private val onEditClicked: (Snippet) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val snippet: Snippet
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // Both modifiers start from the bare Modifier, so the icon's size never carries over to
        // the menu background.
        val companion = Modifier
        val iconModifier = companion.height(16.dp).width(4.dp)
        IconButton(onClick = ExpandOnStatusClick(snippet, expanded), modifier = iconModifier) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
        val menuModifier = companion.background(MaterialTheme.colors.surface, RectangleShape)
        // Reading value during composition makes this recompose whenever the shared state changes,
        // which is how the menu opens and closes.
        val isExpanded = expanded.value
        // Cached dismiss callback, created again only when the expanded state object changes
        val onDismissRequest: () -> Unit = remember(expanded) { CollapseAction(expanded) }
        DropdownMenu(expanded = isExpanded, onDismissRequest = onDismissRequest, modifier = menuModifier) {
            // Delete and Edit both run the dismiss callback first, then hand the same snippet to
            // their own callback.
            DropdownMenuItem(onClick = {
                onDismissRequest()
                onDeleteClicked(snippet)
            }) {
                Text(text = stringResource(R.string.delete))
            }
            DropdownMenuItem(onClick = {
                onDismissRequest()
                onEditClicked(snippet)
            }) {
                Text(text = stringResource(R.string.edit))
            }
        }
    }
}
