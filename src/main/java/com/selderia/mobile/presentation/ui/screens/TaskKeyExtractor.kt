/*
 * Key selector that uses a searched task's id as its list item key.
 */
package com.selderia.mobile.presentation.ui.screens

import app.search.model.SearchedTaskDto

object TaskKeyExtractor : (SearchedTaskDto) -> Any {
    override fun invoke(task: SearchedTaskDto) = task.getTaskId()
}
