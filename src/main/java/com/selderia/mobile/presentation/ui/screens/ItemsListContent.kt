/*
 * Returns a lazy-list item builder that looks up the contact note at the given index and draws it
 * as a padded NoteItem, never pinned.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.NoteItem
import app.contact.ContactNote

internal fun ItemsListContent(
    items: List<ContactNote>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]

    NoteItem(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        contentItems = item.contentItems,
        title = item.title ?: stringResource(R.string.untitled_note),
        updatedAt = item.updatedAt,
        isPinned = false,
        onNoteClick = EmptyUnitLambda,
        onDeleteNoteClick = EmptyUnitFunction,
        onEditNoteClick = NoOpAction3
    )
}
