package com.selderia.mobile.presentation.ui.screens

import tasks.Chat

/**
 * Key function for lazy lists; keys must be unique per task, so ids must not repeat.
 */
object TaskKeyExtractor : (Chat) -> Any {
    override fun invoke(task: Chat) = task.id
}
