/*
 * Builds the conversation notes list: it adds one NoteItem row to a LazyListScope for each entry
 * in the view model's notesState. Each row treats its entry as a ContactNote and shows its items,
 * title and subtitle. Click and long-click actions are built from the row index, id and type, and
 * closing hands off to a navigation action.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.NoteItem
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import app.contact.ContactNote

class ConversationNotesListContent(
    private val navHostController: NavHostController,
    private val model: ConversationNotesViewModel,
    private val id: String,
    private val type: String,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The count is read once, when the rows are declared. Rows then fetch their entry by
        // index, so notesState must still hold at least that many entries when they compose.
        val size: Int = model.notesState.size
        lazyListScope.items(size) { index: Int ->
            Log.d("ViewConversationNotesScreen", model.notesState.toString())
            // A row casts its entry to ContactNote three times, so any other kind of entry throws
            // ClassCastException. A null title falls back to a string resource with a fixed id.
            // Row index 2 passes currentCount = 2 to both actions.
            NoteItem(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
                content = (model.notesState.get(index = index) as ContactNote).items(),
                title = ((model.notesState.get(
                    index = index,
                ) as ContactNote).title() ?: stringResource(2131886894)),
                subtitle = (model.notesState.get(
                    index = index,
                ) as ContactNote).subtitle(),
                onClick = NoteItemClickAction(
                    id = id,
                    model = model,
                    currentCount = index,
                    type = type,
                ),
                onLongClick = NoteItemLongClickAction(
                    id = id,
                    model = model,
                    currentCount = index,
                    type = type,
                ),
                onClose = NoteItemNavigateAction(navHostController = navHostController),
            )
        }
    }
}
