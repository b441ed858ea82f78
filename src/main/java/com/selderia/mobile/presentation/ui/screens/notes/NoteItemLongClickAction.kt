/*
 * Long-click handler for a note row that hands setNoteDetails the route id, plus the id and
 * contents of the note at position currentCount, plus the type.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

class NoteItemLongClickAction(
    private val id: String?,
    private val model: ConversationNotesViewModel,
    private val currentCount: Int,
    private val type: String?
) : () -> Unit {
    override fun invoke() {
        if (id != null) {
            val count = model.notes[currentCount].id
            val pos = model.notes[currentCount].contents
            model.setNoteDetails(
                id,
                count,
                pos,
                type ?: "channels",
            )
        }
    }
}
