/*
 * Renders one entry of the task-details activity list according to its type. User comments go
 * through renderComment, which gets editing, mention and text-change callbacks. Channel comments
 * use CommentItem. Every other type draws nothing.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import app.activity.Activity2
import app.activity.ActivityType
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.task.CommentItem
import com.selderia.mobile.presentation.ui.composables.task.renderComment
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.utils.MentionManager

class TaskDetailsItemContent(
    private val activities: List<Activity2>,
    private val taskDetailsViewModel: TaskDetailsViewModel,
    private val editingCommentId: MutableState<Int?>,
    private val scrollState: ScrollState,
    private val mentionManager: MentionManager,
    private val taskId: Int?
) : @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun LazyItemScope.invoke(index: Int) {
        val activity = activities[index]
        val modifier = androidx.compose.ui.Modifier.padding(bottom = 0.dp)
        // Types other than the two handled below emit no UI, so those entries take an empty slot
        // in the list.
        when (activity.typeTask) {
            // isEditing is a single view-model flag shared by all comments, while isEditingComment
            // is true only where the ids match. For example, if editingCommentId is 5, only the
            // activity with commentId 5 gets true. A null id matches no comment whose id is
            // non-null. CommentSavedHandler sets this id.
            ActivityType.GIVE_A_COMMENT -> renderComment(
                modifier,
                activity,
                taskDetailsViewModel.getTaskTitle(),
                LinkTaskItemAction(taskDetailsViewModel, taskId, activity),
                CommentSavedHandler(taskDetailsViewModel, editingCommentId),
                isEditing = taskDetailsViewModel.getCommentEditing().value,
                existingComment = taskDetailsViewModel.commentText.value,
                onCommentTextChange = TaskDetailsCommentTextReference(taskDetailsViewModel),
                isEditingComment = editingCommentId.value == activity.commentId,
                mentionDropdownScrollState = scrollState,
                mentionManager = mentionManager
            )

            ActivityType.YOBI_CHANNEL_COMMENT -> CommentItem(
                modifier = modifier,
                activity = activity
            )

            else -> {}
        }
    }
}
