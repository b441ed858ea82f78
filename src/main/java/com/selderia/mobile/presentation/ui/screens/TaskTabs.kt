/*
 * Emits one Material tab per title into the caller's layout and marks the tab at tabIndex as
 * selected. Each tab gets a click action built from the view model and that tab's index.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

@Composable
internal fun TaskTabs(
    tabTitles: List<String>,
    tabIndex: Int,
    tasksListViewModel: TasksListViewModel,
) {
    // An empty list emits no tabs. A tabIndex outside 0 until size leaves every tab unselected.
    // Unselected tabs use onBackground at medium alpha.
    tabTitles.forEachIndexed { index, title ->
        Tab(
            selected = tabIndex == index,
            onClick = TaskSelectAction(tasksListViewModel, index),
            modifier =
                Modifier.background(MaterialTheme.colors.background, RectangleShape),
            text = TitleTextComposable(title),
            selectedContentColor = MaterialTheme.colors.onBackground,
            unselectedContentColor =
                MaterialTheme.colors.onBackground.copy(alpha = ContentAlpha.medium),
        )
    }
}
