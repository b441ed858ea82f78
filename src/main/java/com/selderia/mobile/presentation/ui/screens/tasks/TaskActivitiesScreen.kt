/*
 * Shows a task's activity feed with a comment input, reading the task id from the current
 * back-stack entry. The feed is a reverse-laid-out LazyColumn built by ActivitiesListContent.
 * Below it, editCommentModeState chooses between Cancel/Save buttons for editing a comment and the
 * mention-aware input box. ActivitiesListContent and SaveCommentEditAction share the
 * editedCommentId holder: the comment being edited is recorded there, and Save reads it. Messages
 * from the view model's eventFlow appear as snackbars.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TaskUiEvent
import com.selderia.mobile.utils.MentionManager

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaskActivitiesScreen(
    navHostController: NavHostController,
    taskViewModel: TaskDetailsViewModel
) {
    val navBackStackEntry = navHostController.currentBackStackEntry
    // Bundle.getInt returns 0 when "task_id" is absent, so taskId is null only when there is no
    // back-stack entry or no arguments Bundle.
    val taskId = navBackStackEntry?.arguments?.getInt("task_id")
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Remembered across recompositions and passed to MentionInputContent, which is shown only
    // outside edit mode.
    val focusedState = remember { mutableStateOf(false) }
    // Holds the id of the comment being edited. It starts null and keeps the last value written
    // until that value is replaced.
    val editedCommentId = remember { mutableStateOf<Int?>(null) }
    val activitiesList = taskViewModel.activitiesList

    // The Unit key makes this run once each time the screen enters composition, so the screen
    // opens outside edit mode even if the view model still holds true.
    LaunchedEffect(key1 = Unit, block = {
        taskViewModel.setEditCommentMode(false)
    })
    // Errors from sending, editing or deleting a comment show as a snackbar.
    LaunchedEffect(taskViewModel) {
        // showSnackbar suspends until the snackbar is dismissed, so the next event is not
        // collected until then, and messages appear one at a time.
        taskViewModel.eventFlow.collect { event ->
            if (event is TaskUiEvent.MessageEvent) scaffoldState.snackbarHostState.showSnackbar(event.message)
        }
    }

    val mentionSystem: MentionManager = taskViewModel.commentMentionSystem

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = "Activities") },
                navigationIcon = { TopBarContent(navHostController)() },
                backgroundColor = MaterialTheme.colors.primary,
                elevation = 0.dp
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // weight(1f) gives the list all the height left over after the bottom bar.
            // reverseLayout anchors the list at the bottom, so index 0 of activitiesList sits
            // lowest, next to the input.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                reverseLayout = true,
                content = ActivitiesListContent(
                    activitiesList,
                    taskViewModel,
                    editedCommentId,
                    mentionSystem,
                    taskId
                )
            )

            // Edit mode swaps the input box for Cancel and Save. Reading the value here recomposes
            // this branch whenever the flag changes.
            if (taskViewModel.editCommentModeState.value) {
                Row(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Equal weights split the row width evenly between the two buttons, with the
                    // 8.dp spacer between them.
                    OutlinedButton(
                        onClick = CancelCommentEditAction(taskViewModel, mentionSystem),
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.medium,
                        contentPadding = PaddingValues(vertical = 10.dp)
                    ) {
                        Text(text = "Cancel")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Save receives the MutableState holder itself rather than its value, so it
                    // reads the id that is current at click time.
                    Button(
                        onClick = SaveCommentEditAction(taskViewModel, taskId, editedCommentId),
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.medium,
                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.onPrimary),
                        contentPadding = PaddingValues(vertical = 10.dp)
                    ) {
                        Text(text = "Save")
                    }
                }
            } else {
                // Expanded only while the mention state is active and there are suggestions
                ExposedDropdownMenuBox(
                    expanded = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty(),
                    onExpandedChange = MentionMenuExpandedChange
                ) {
                    // Builds the input with the same mention manager whose showListOfUsers and
                    // matchedUsersList decide whether the menu above is expanded.
                    with(MentionInputContent(focusedState, taskViewModel, mentionSystem, taskId)) {
                        invoke()
                    }
                }
            }
        }
    }
}
