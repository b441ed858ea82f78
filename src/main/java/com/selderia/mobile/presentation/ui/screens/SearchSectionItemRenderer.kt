/*
 * Returns a lazy-list item lambda that renders the contact note at the given index as a padded
 * NoteItem. The lambda reads the list captured when it was built, so the item count given to the
 * lazy list must come from that same list.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.items.NoteItem
import app.contact.ContactNote

fun SearchSectionItemRenderer(items: List<ContactNote>): @Composable LazyItemScope.(Int) -> Unit = { idx ->
        val noteItem = items[idx]
        NoteItem(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = noteItem.text,
            userName = noteItem.userName ?: stringResource(2131886894),
            date = noteItem.date,
            isTranscription = false,
            setContentHeaderToHost = NoOpAction,
            updateNotes = EmptyAction2,
            deleteNotes = UnitNoopLambda,
        )
}
