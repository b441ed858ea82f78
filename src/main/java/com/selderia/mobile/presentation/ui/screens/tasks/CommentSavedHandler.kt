/*
 * Puts one comment into edit mode. It stores that comment's mentions in the view model, records
 * the comment's id as the one being edited in shared Compose state, and then turns comment editing
 * on.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class CommentSavedHandler(
    private val taskDetailsViewModel: TaskDetailsViewModel,
    private val editingCommentId: MutableState<Int?>
) : (List<String>, Int) -> Unit {
    override fun invoke(mentions: List<String>, commentId: Int) {
        taskDetailsViewModel.setMentions(mentions)
        editingCommentId.value = commentId
        taskDetailsViewModel.setCommentEditing(true)
    }
}
