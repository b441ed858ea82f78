/*
 * Draws the activity at a given index, picking its composable by activity type: comments get the
 * editable comment row, log entries a plain row, and any other type draws nothing.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.task.CommentItem as ActivityLogItem
import com.selderia.mobile.presentation.ui.composables.task.CommentItem
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.utils.MentionManager
import app.activity.Activity2
import app.activity.ActivityType as TypeTask

// Renders one task activity: a comment or a log entry.
internal class TaskActivityItemContent(
    private val items: List<Activity2>,
    private val taskViewModel: TaskDetailsViewModel,
    private val editedCommentId: MutableState<Int?>,
    private val mentionSystem: MentionManager,
    private val taskId: Int?,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within items; in the activities list it is bounded by the same list's
        // size.
        val item = items[index]
        when (item.typeTask) {
            // A comment is shown as being edited only when the shared edited-comment id equals its
            // commentId; the editing flag and text come from the view model, and text edits return
            // through setCommentText.
            TypeTask.COMMENT -> CommentItem(
                Modifier.padding(vertical = 7.dp),
                item,
                taskViewModel.getCurrentUserId(),
                TaskDetailsRefFunction(taskViewModel, taskId, item),
                TaskCommentsSaveAction(taskViewModel, editedCommentId),
                taskViewModel.getIsEditingComment().value,
                taskViewModel.getCommentText().value,
                taskViewModel::setCommentText,
                editedCommentId.value == item.commentId,
                mentionSystem = mentionSystem
            )

            // Log entries use the same CommentItem under another name, passing only the padding
            // and the item.
            TypeTask.LOG -> ActivityLogItem(Modifier.padding(vertical = 7.dp), item)

            else -> {
            }
        }
    }
}
