/*
 * Draws two radio rows that pick the task filter: each button is selected when filterState equals
 * its TaskFilter, and clicking it runs an action object bound to the view model. Because
 * filterState.value is read during composition, a change to it recomposes both rows, so the
 * checked row follows the filter.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.tasks.TaskFilter
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

/** Filter dialog body: one radio row for "all tasks" and one for "my tasks". */
@Composable
fun TasksListContent(tasksListViewModel: TasksListViewModel) {
    val viewModel = tasksListViewModel
    // Column holding both filter rows
    Column {
        // Row for the "all tasks" filter
        val spacing = 10.dp
        // Only this first row gets bottom padding, which spaces it from the second row by the same
        // 10.dp.
        Row(
            modifier = Modifier.padding(start = spacing, bottom = spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selected only when filterState holds TaskFilter.ALL; MINE or any other value leaves
            // it unchecked.
            RadioButton(
                selected = viewModel.filterState.value == TaskFilter.ALL,
                onClick = ShowAllTasksAction(viewModel),
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary),
            )
            Spacer(Modifier.height(spacing))
            // weight(1f, fill = true) gives the label all width left after the button, so long
            // labels wrap instead of widening the row.
            Text(
                text = stringResource(2131886134),
                modifier = Modifier.weight(1.0f, true),
                style = MaterialTheme.typography.body2,
            )
        }

        // Row for the "my tasks" filter
        Row(
            modifier = Modifier.padding(start = spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Mirrors the first button with TaskFilter.MINE and ShowMyTasksAction; the primary
            // theme colour marks the selected button.
            RadioButton(
                selected = viewModel.filterState.value == TaskFilter.MINE,
                onClick = ShowMyTasksAction(viewModel),
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary),
            )
            Spacer(Modifier.height(spacing))
            Text(
                text = stringResource(2131886153),
                modifier = Modifier.weight(1.0f, true),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
