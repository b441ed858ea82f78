/*
 * Despite its name, this deletes a comment. The delete runs only when both taskId and the
 * activity's commentId are non-null; otherwise invoking it does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.tasks.deleteComment
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import app.activity.Activity2
import kotlinx.coroutines.launch

class SendActivityAction(
    private val taskViewModel: TaskDetailsViewModel,
    private val taskId: Int?,
    private val item: Activity2,
) : () -> Unit {

    override fun invoke() {
        with(taskViewModel) {
            with(item) {
                if (taskId != null) {
                    commentId?.let {
                        // Running in viewModelScope ties the delete to the view model's lifetime
                        // rather than the composable's.
                        taskViewModel.viewModelScope.launch {
                            deleteComment(taskId, it)
                        }
                    }
                }
            }
        }
    }
}
