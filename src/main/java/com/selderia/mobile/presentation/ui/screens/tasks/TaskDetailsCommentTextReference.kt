/*
 * Sends edited comment text, with its selection, to the task-details view model. It is used as the
 * comment text-change callback for rendered comments.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class TaskDetailsCommentTextReference(
    private val taskDetailsViewModel: TaskDetailsViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(cleaned: TextFieldValue) {
        taskDetailsViewModel.setCommentText(cleaned)
    }
}
