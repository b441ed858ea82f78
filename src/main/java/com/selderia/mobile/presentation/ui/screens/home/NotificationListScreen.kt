/*
 * Renders a paged notification list with a top bar for going back and for dismissing all
 * notifications. It is driven by a NotificationsViewModel, which Hilt supplies by default.
 * Loading, error and list state are read from the view model and handed to
 * NotificationsLazyListBuilder, which fills the LazyColumn. A one-time effect collects the view
 * model's event flow and shows a snackbar for dismiss-all events. Reaching the bottom of the list
 * runs ResetNotificationsAction as the load-more callback.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.ViewModelDisposableEffect as ListenToLifecycleEvents
import com.selderia.mobile.presentation.ui.composables.shared.OnBottomReached
import com.selderia.mobile.presentation.viewmodels.home.NotificationsEvent
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel

@Composable
fun NotificationListScreen(
    navHostController: NavHostController,
    notificationsViewModel: NotificationsViewModel = hiltViewModel(),
) {
    // The scaffold state is remembered here so the event collector and the Scaffold share one
    // snackbar host.
    val scaffoldState = rememberScaffoldState()
    // One list state is shared by the LazyColumn and OnBottomReached, which watches it to detect
    // the end of the list.
    val lazyListState = rememberLazyListState()
    val isLoading = notificationsViewModel.isLoading
    val isError = notificationsViewModel.isError
    val notificationsList = notificationsViewModel.notificationsList
    // The context is captured so the coroutine can call getString, because the composable
    // stringResource cannot be called there.
    val context = LocalContext.current

    // Keyed on Unit, this lifecycle effect is set up once for as long as the screen stays in
    // composition.
    ListenToLifecycleEvents(Unit, notificationsViewModel)

    // Keyed on true, the collector starts once on entry and is cancelled when the screen leaves
    // composition. Since showSnackbar suspends, later events wait until the current snackbar goes
    // away.
    LaunchedEffect(true) {
        notificationsViewModel.eventFlow.collect {
            // Only DismissAllEvent is handled here; every other event is ignored.
            when (it) {
                is NotificationsEvent.DismissAllEvent -> {
                    // The message comes from the dismiss-failed string, so this event signals a
                    // failed dismiss-all.
                    scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.dismiss_notifications_failed))
                }
                else -> {}
            }
        }
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.notifications)) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.navigateUp() }) {
                        // navigateUp pops back to the previous destination in the nav graph.
                        Icon(painter = painterResource(R.drawable.ic_back_arrow), contentDescription = "back")
                    }
                },
                actions = {
                    IconButton(onClick = { notificationsViewModel.dismissAllNotifications() }) {
                        // With a null content description, accessibility services get no label for
                        // the dismiss-all button.
                        Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 2.dp,
            )
        },
        scaffoldState = scaffoldState,
        content = { paddingValues ->

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {

                // The builder also receives the view model and the nav controller, so item rows
                // can call actions and navigate from inside it.
                LazyColumn(
                    state = lazyListState,
                    contentPadding = PaddingValues(top = 16.dp, bottom = 40.dp),
                    content = NotificationsLazyListBuilder(
                        notificationsList = notificationsList,
                        isLoading = isLoading,
                        isError = isError,
                        model = notificationsViewModel,
                        navHostController = navHostController,
                    )
                )

                // This is placed after the LazyColumn inside the Box and reuses the same list
                // state, so it reacts to the list's scroll position.
                lazyListState.OnBottomReached(
                    onLoadMore = ResetNotificationsAction(notificationsViewModel),
                )

                // The spinner is drawn after the list in the Box, so it overlays the centred items
                // instead of replacing them.
                if (notificationsViewModel.showLoadingIndicator.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.Center))
                }
            }
        }
    )
}
