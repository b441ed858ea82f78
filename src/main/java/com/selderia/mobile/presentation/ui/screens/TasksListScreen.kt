/*
 * Renders the task list screen: a scaffold with a top bar, a floating add button, three status
 * tabs and a body chosen by the view model's task state. On first composition an effect reads a
 * refresh flag from the current back stack entry's saved state, requests the tasks by status if it
 * is set, then listens to the view model's events to scroll the list to its top. On success the
 * body shows a lazy task list, or an empty-state image, text and button when the list is empty; it
 * shows ten fixed cards while idle and a retry button on failure. A remembered flag, shared with
 * the top bar and the dialog actions, decides whether the filter dialog is shown.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import models.Task
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListEvent
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import models.TaskStatus

/**
 * Always draws exactly ten ItemCardContent cards, whatever the data; the screen uses it only for
 * the Idle state. The padding added here stacks on the caller's modifier: with the Idle call's top
 * 16.dp and horizontal 25.dp, the cards end up 36.dp from the top and 30.dp from each side.
 */
@Composable
fun CardList(modifier: Modifier = Modifier, cardSize: DpSize, listVerticalArrangement: Arrangement.Vertical) {
    LazyColumn(modifier = modifier.then(Modifier.padding(top = 20.dp).padding(horizontal = 5.dp)), verticalArrangement = listVerticalArrangement) {
        items(count = 10) {
            ItemCardContent(cardSize = cardSize)
        }
    }
}

@Composable
fun TasksListScreen(
    navHostController: NavHostController,
    homeViewModel: HomeViewModel,
    model: TasksListViewModel = viewModel()
) {
    val modifier = Modifier
    val userUpdateState = homeViewModel.userState.collectAsState()
    // Read once per composition and passed to both the TabRow and its indicator, so the
    // highlighted tab and the indicator always agree.
    val tabSelectedIndex = model.selectedTabIndex.value
    val scaffoldState = rememberScaffoldState()
    // Remembered across recompositions; the same state object goes to TopBarContent,
    // FilterDialogDismissAction and TasksFilterContent, and the dialog is composed only while it
    // holds true.
    val showFilterDialog = remember { mutableStateOf(false) }
    val tabs = listOf(
        stringResource(R.string.open_label_text),
        stringResource(R.string.done_label_text),
        stringResource(R.string.archived_label_text)
    )

    val listState = rememberLazyListState()

    // Keyed on Unit, so this runs once when the screen enters composition and again only if it
    // leaves and re-enters. The refresh check must come before collect, because collect suspends
    // until the flow completes or the effect is cancelled.
    LaunchedEffect(Unit) {
        // A missing back stack entry or a missing key both read as false, so no refresh happens by
        // default.
        val refresh = navHostController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("refresh_tasks_list_arg") ?: false
        Log.d("TasksListScreen", "TasksListScreen: $refresh")
        if (refresh == true) {
            model.getTaskListByStatus(silentUpdate = true)
            // Clears the flag in the same saved state so a later relaunch of this effect does not
            // refresh again.
            navHostController.currentBackStackEntry?.savedStateHandle?.set("refresh_tasks_list_arg", false)
        }

        // Only RefreshEvent is acted on; every other event type falls into the empty else branch
        // and is ignored.
        model.events.collect { event ->
            when (event) {
                is TasksListEvent.RefreshEvent -> {
                    // listState is the same state handed to the task LazyColumn below, so this
                    // jumps that list back to its first item without animation.
                    listState.scrollToItem(index = 0)
                }

                else -> {}
            }
        }
    }

    LifecycleDisposableEffect(
        Unit,
        model
    )

    // The content lambda receives paddingValues from the scaffold and applies them to the body
    // column, so the tabs and list sit below the top bar instead of under it.
    Scaffold(
        modifier = modifier.fillMaxSize().systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    ScreenLambdas.TitleText()
                },
                navigationIcon = {
                    HomeScreenContent(
                        homeViewModel,
                        userUpdateState
                    )
                },
                actions = {
                    TopBarContent(
                        showFilterDialog,
                        homeViewModel,
                        model,
                        navHostController
                    )
                },
                backgroundColor = MaterialTheme.colors.background
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = NavigateToRouteAction4(navHostController)) {
                ScreenLambdas.AddIcon()
            }
        }
    ) { paddingValues ->
        val modifier1 = Modifier

        if (showFilterDialog.value) {
            // Drawn as a separate dialog above the screen. The trailing () on TasksFilterContent
            // invokes what it returns inside the confirm slot, and dismissal goes through
            // FilterDialogDismissAction with both the flag and the model.
            AlertDialog(onDismissRequest = FilterDialogDismissAction(showFilterDialog, model), confirmButton = { TasksFilterContent(showFilterDialog, model)() }, title = { ScreenLambdas.SubtitleText() }, text = { TasksListContent(model) })
        }

        Column(
            modifier = modifier.then(modifier1.padding(paddingValues).fillMaxSize())
        ) {
            // The tab labels come in the order Open, Done, Archived, so the index in
            // tabSelectedIndex refers to positions in that list.
            TabRow(tabSelectedIndex, indicator = { tabPositions -> TabRowContent(tabSelectedIndex)(tabPositions) }, tabs = {
                TaskTabs(tabs, tabSelectedIndex, model)
            })
            // Any state other than Success, Idle or Failure renders nothing under the tab row.
            when (val state = model.tasksState.value) {
                is UiState.Success<*> -> {
                    // Reads the state again and narrows its data to List<Task>; because of type
                    // erasure the element type is not checked when the cast runs.
                    val successState = model.tasksState.value as UiState.Success<List<Task>>
                    if (successState.data.isNotEmpty()) {
                        // Uses the same padding as CardList (top 20.dp, horizontal 5.dp), and
                        // listState is passed positionally as the second argument so the
                        // RefreshEvent scroll reaches this list.
                        LazyColumn(modifier = modifier.then(Modifier.padding(top = 20.dp).padding(horizontal = 5.dp)), listState, content = TasksLazyListContent(successState, navHostController, model))
                    } else {
                        Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                            val selectedTab = model.selectedStatus.value
                            val empty_open_tasks = R.drawable.task_empty_open
                            val empty_done_tasks = R.drawable.task_empty_done
                            val empty_archive_tasks = R.drawable.task_empty_archived

                            // The image follows model.selectedStatus rather than the tab index;
                            // for example, Done shows task_empty_done. The text and button below
                            // appear whichever status is selected.
                            when (selectedTab) {
                                TaskStatus.Open -> {
                                    // Handle open tasks
                                    Image(painter = painterResource(empty_open_tasks), contentDescription = "Empty tasks", modifier = modifier)
                                }

                                TaskStatus.Done -> {
                                    // Handle done tasks
                                    Image(painter = painterResource(empty_done_tasks), contentDescription = "Empty tasks", modifier = modifier)
                                }

                                TaskStatus.Archived -> {
                                    // Handle archived tasks
                                    Image(painter = painterResource(empty_archive_tasks), contentDescription = "Empty tasks", modifier = modifier)
                                }
                            }
                            Text(
                                text = stringResource(com.selderia.mobile.R.string.no_tasks_available_label),
                                color = MaterialTheme.colors.onBackground,
                                style = MaterialTheme.typography.h5
                            )
                            // Uses NavigateToHomeAction with the same controller, a different
                            // action from the one used by the floating add button.
                            Button(onClick = NavigateToHomeAction(navHostController)) {
                                ScreenLambdas.AddButtonContent(this)
                            }
                        }
                    }
                }

                is UiState.Idle -> {
                    // Dp.Infinity lets each card take the full available width at a fixed 80.dp
                    // height, with 20.dp between cards.
                    CardList(modifier = modifier.then(Modifier.padding(top = 16.dp).padding(horizontal = 25.dp)), cardSize = DpSize(width = Dp.Infinity, height = 80.dp), listVerticalArrangement = Arrangement.spacedBy(20.dp))
                }

                is UiState.Failure<*> -> {
                    // On failure only a retry button is shown; its action receives the model so
                    // the retry goes through the view model.
                    TextActionButton(onClick = TasksListRetryAction(model), modifier = modifier.then(Modifier.padding(horizontal = 20.dp)))
                }

                else -> {}
            }
        }
    }
}
