package com.selderia.mobile.jobs

import api.TaskApi
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.newTask
import kotlinx.coroutines.runBlocking
import models.TaskStatus
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 66: edit a task's title, then archive it. */
@RunWith(RobolectricTestRunner::class)
class HEditTaskTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    private fun task(id: Int) = runBlocking { start.app.api<TaskApi>().getTaskV2(id) }.results!!

    @Test
    fun anEditedTitleIsSavedAndTheTaskCanBeArchived() {
        val taskId = start.newTask("Order paper")
        val screen = start.viewModel<EditTaskViewModel>()
        screen.loadTaskDetails(taskId)
        awaitMain { screen.titleState.value == "Order paper" && screen.assignedUser.value != null }

        screen.setTitle("Order paper and toner")
        screen.editTask(taskId)
        awaitMain { task(taskId).title == "Order paper and toner" }

        screen.archiveTask(taskId)
        awaitMain { task(taskId).status == TaskStatus.Archived }
    }
}
