/*
 * Fills a lazy list with one item per task activity, each row drawn by a TaskActivityItemContent
 * built with the shared view model, edited-comment state, mention manager and task id; every item
 * gets a null content type.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.utils.MentionManager
import app.activity.Activity2

// Content of the task activities LazyColumn: one item per activity.
internal class TaskActivitiesList(
    private val activitiesList: State<List<Activity2>>,
    private val taskViewModel: TaskDetailsViewModel,
    private val editedCommentId: MutableState<Int?>,
    private val mentionSystem: MentionManager,
    private val taskId: Int?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One read of the state feeds the count, content types and rows, so every index refers to
        // the list whose size was used.
        val value = activitiesList.value
        scope.items(
            count = value.size,
            contentType = IndexedItemContentType(NoContentType, value),
        ) { index ->
            TaskActivityItemContent(value, taskViewModel, editedCommentId, mentionSystem, taskId)(index)
        }
    }
}
