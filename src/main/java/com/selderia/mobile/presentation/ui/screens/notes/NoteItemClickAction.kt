/*
 * Click handler for a note row that deletes the note at position currentCount, passing deleteNote
 * the route id, that note's own id and the type.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

class NoteItemClickAction(
    private val id: String?,
    private val model: ConversationNotesViewModel,
    private val currentCount: Int,
    private val type: String?
) : () -> Unit {
    override fun invoke() {
        if (id != null) {
            // currentCount must be a valid index into notes or this lookup throws; a null route id
            // skips everything.
            val count = model.notes[currentCount].id
            model.deleteNote(id, count, type)
        }
    }
}
