package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.runtime.MutableState
import app.activity.Activity2
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class TaskCommentsSaveAction(
    private val taskViewModel: TaskDetailsViewModel,
    private val editedCommentId: MutableState<Int?>,
) : (List<app.ixletia.IxleTiaContentItem>, Int) -> Unit {

    /**
     * The id is stored before setEditCommentMode(true) so the edit state is complete when the flag
     * changes.
     */
    override fun invoke(comments: List<app.ixletia.IxleTiaContentItem>, id: Int) {
        taskViewModel.setMentionContents(comments)
        editedCommentId.value = id
        taskViewModel.setEditCommentMode(true)
    }
}
