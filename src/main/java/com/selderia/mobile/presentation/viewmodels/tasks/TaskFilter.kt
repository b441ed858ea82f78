/*
 * The task filter options, each paired with its lowercase string value.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

enum class TaskFilter(val filter: String) {
    ALL("all"),
    MINE("mine"),
}
