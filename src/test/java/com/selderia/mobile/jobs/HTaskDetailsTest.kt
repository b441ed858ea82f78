package com.selderia.mobile.jobs

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import api.TaskApi
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.newTask
import kotlinx.coroutines.runBlocking
import models.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 65: a task's details and activity: add a comment, mark the task done. */
@RunWith(RobolectricTestRunner::class)
class HTaskDetailsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun aCommentIsAddedAndTheTaskIsMarkedDone() {
        val taskId = start.newTask("Renew the lease")
        val screen = start.viewModel<TaskDetailsViewModel>()
        screen.getTaskDetails(taskId)
        awaitMain { screen.uiState.value is UiResult.Success<*> }
        val before = screen.activitiesList.value.size

        screen.onInlineTextChanged(TextFieldValue("Signed copy attached", TextRange(20)))
        screen.sendComment(taskId)
        awaitMain { screen.activitiesList.value.size > before }

        screen.changeTaskStatus(taskId)
        assertEquals(TaskStatus.Done, screen.tasksStatus.value)
        awaitMain { runBlocking { start.app.api<TaskApi>().getTaskV2(taskId) }.results!!.status == TaskStatus.Done }
    }
}
