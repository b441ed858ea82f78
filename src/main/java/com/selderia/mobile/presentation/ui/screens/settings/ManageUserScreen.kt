/*
 * Shows users that have roles, loads them when the screen first composes and turns error events
 * into snackbars. The view model's uiStateFlow picks what fills the area under a full-width
 * button: a spinner, the list, an empty message or a retry button. One launched effect both starts
 * the load and then collects events, so the order of those two calls matters.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.MaterialTheme
import androidx.navigation.NavHostController
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import app.model2.User
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.UiResult as UiState
import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel

@Composable
fun ManageUserScreen(
    navHostController: NavHostController,
    manageUsersViewModel: ManageUsersViewModel = viewModel(),
) {
    // The same ScaffoldState goes to the Scaffold and to SettingsEventCollector, so error
    // snackbars show in this screen's snackbar host.
    val scaffoldState = rememberScaffoldState()
    val uiState = manageUsersViewModel.uiStateFlow

    // The constant key runs this block once per entry into composition, and it is cancelled when
    // the screen leaves. loadAllUsers must come first, because collect suspends until the events
    // flow completes and any code after it would wait until then.
    LaunchedEffect(true) {
        manageUsersViewModel.loadAllUsers()
        manageUsersViewModel.events.collect(
            (SettingsEventCollector(scaffoldState)),
        )
    }
    LifecycleDisposableEffect(Unit, manageUsersViewModel)

    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = AudioMessageBubbleLayout.lambda_1,
                navigationIcon = { NavigationIconContent(navHostController) },
                actions = { SettingsTopBarContent(navHostController) },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues = it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button sits above the weighted box, so it stays visible in every state.
                Button(
                    onClick = ManageUsersButtonAction(navHostController),
                    modifier = Modifier.fillMaxWidth(),
                    content = AudioMessageBubbleLayout.lambda_4,
                )
                // weight(1f) gives this box the height left in the Column under the button, so the
                // centered spinner and messages fill only that space.
                Box(
                    modifier =
                        Modifier.weight(1f),
                ) {
                    // Only Idle, Success and Failure draw anything; any other state leaves the box
                    // empty.
                    val currentState = uiState.value // Obtain the current state
                    when (currentState) {
                        is UiState.Idle -> {
                            // Idle is treated as loading, with a progress indicator centered in
                            // the box.
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }

                        is UiState.Success<*> -> {
                            // The payload is taken as a List<User>; generics are erased at
                            // runtime, so only the Success class is actually checked.
                            val successState = uiState.value as UiState.Success<List<User>>
                            // A null payload becomes an empty list and ends up showing the "You
                            // have no users" message.
                            val list = successState.value.orEmpty()
                            val filteredList = ArrayList<User>()
                            // Users whose roles is null are dropped. For example, with three users
                            // and one null roles, two rows are shown.
                            list.forEach { user ->
                                if (user.roles != null) {
                                    filteredList.add(user)
                                }
                            }
                            // The empty-state check uses the filtered list, so a payload holding
                            // only users without roles still shows the empty message.
                            if (filteredList.isNotEmpty()) {
                                LazyColumn(
                                    modifier =
                                        Modifier
                                            .padding(top = 16.dp),
                                ) {
                                    // Rows are created by index over filteredList.size, and each
                                    // row looks up its user with filteredList[listItem].
                                    items(
                                        filteredList.size,
                                    ) { listItem ->
                                        UserListItem(
                                            filteredList[listItem],
                                            manageUsersViewModel,
                                            navHostController,
                                        )
                                    }
                                }
                            } else {
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = "You have no users",
                                        style = MaterialTheme.typography.body1,
                                    )
                                }
                            }
                        }

                        is UiState.Failure -> {
                            // Failure shows a centered button whose click is handled by a refresh
                            // action built on the same view model.
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                TextActionButton(
                                    onClick =
                                        ManageUsersRefreshAction(
                                            manageUsersViewModel,
                                        ),
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        },
    )
}
