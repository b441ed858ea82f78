package com.selderia.mobile.presentation.viewmodels.tasks

import kotlinx.coroutines.CoroutineScope

// The coroutine bodies the task screens launch in a view model's scope, joined to what the task
// view models declare. (File kept with the task screens, package of the view models they name.)

/** Archives task [taskId] (closes the screen on success). [completion] is unused. */
@Suppress("UNUSED_PARAMETER")
fun ArchiveTaskCoroutine(viewModel: EditTaskViewModel, taskId: Int, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.archiveTaskCoroutine(taskId) }

/** Saves the edited text of comment [commentId] of task [taskId]. [completion] is unused. */
@Suppress("UNUSED_PARAMETER")
fun EditCommentCoroutine(taskViewModel: TaskDetailsViewModel, taskId: Int, commentId: Int, completion: Any?): suspend CoroutineScope.() -> Unit =
    { editCommentCoroutine(taskViewModel, taskId, commentId) }
