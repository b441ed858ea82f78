package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.tasks.TaskFilter
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.newTask
import models.Task
import models.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 63: the task list by filter and status; a task marked done leaves the open list for the done tab. */
@RunWith(RobolectricTestRunner::class)
class HTaskListTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Suppress("UNCHECKED_CAST")
    private fun TasksListViewModel.titles() = ((uiState.value as? UiState.Success<*>)?.value as List<Task>?)?.map { it.title }

    @Test
    fun openAndDoneTasksAreListedUnderTheirTabs() {
        val taskId = start.newTask("Water the plants")
        val screen = start.viewModel<TasksListViewModel>()
        screen.setTaskFilter(TaskFilter.ALL)
        screen.loadInitialTasks()
        awaitMain { screen.titles() == listOf("Water the plants") }

        screen.setTaskStatus(taskId, TaskStatus.Done)
        awaitMain { screen.titles() == emptyList<String>() }
        screen.selectTab(TaskStatus.Done.ordinal)
        screen.loadInitialTasks()
        awaitMain { screen.titles() == listOf("Water the plants") }
        assertEquals(TaskStatus.Done, screen.taskListStatusState.value)
    }
}
