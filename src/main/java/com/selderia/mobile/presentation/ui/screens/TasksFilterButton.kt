/*
 * Builds the content of the task filter button as a composable function object, given the RowScope
 * of its host. It reads the list view model's filterState during composition, so the label
 * recomposes whenever the filter changes. The receiver scope itself is not used; a new Row lays
 * out the children.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TaskFilter

/**
 * Content of the task filter button: a row with the label of the current filter
 * (all tasks or open tasks) followed by a filter icon.
 */
class TasksFilterButton(private val tasksListViewModel: TasksListViewModel) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Start arrangement with center vertical alignment keeps the label first, with the icon
        // right after it, both centred vertically.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only TaskFilter.ALL shows the all-tasks string; any other filter value falls through
            // to the open-tasks string.
            Text(
                text =
                    if (tasksListViewModel.filterState.value == TaskFilter.ALL) {
                        stringResource(R.string.all_tasks)
                    } else {
                        stringResource(R.string.open_tasks)
                    },
            )
            // The icon uses the theme's primary color and a fixed literal content description
            // rather than a string resource.
            Icon(imageVector = Icons.Filled.FilterList, contentDescription = "filter", tint = MaterialTheme.colors.primary)
        }
    }
}
