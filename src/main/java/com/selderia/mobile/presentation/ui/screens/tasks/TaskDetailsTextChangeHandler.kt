/*
 * Sends each new comment text-field value to the view model, the same call that
 * TaskDetailsCommentTextReference makes.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class TaskDetailsTextChangeHandler(private val taskDetailsViewModel: TaskDetailsViewModel) :
    (TextFieldValue) -> Unit {
    override fun invoke(newVal: TextFieldValue) {
        taskDetailsViewModel.setCommentText(newVal)
    }
}
