/*
 * Builds the recent-interactions home screen from two view models: HomeViewModel supplies the
 * user, drawer, badge counts and private key, and RecentInteractionViewModel supplies the list,
 * filter, search and refresh state. On entry the screen resets the filter to the inbox unless a
 * back-stack argument says otherwise. It then collects refresh signals and UI events in two
 * long-running effects. The filter dialog, top bar and back handler share the screen's
 * showSelectPopup and search-bar state, so the title opens the dialog and a choice both sets the
 * filter and closes it. Below the top bar sit the user notice, scheduled-messages banner, search
 * box, inbox row and a swipe-to-refresh list with a scroll-to-top button.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.selderia.mobile.presentation.ui.navigation.Screen
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.home.CollapsibleState
import com.selderia.mobile.presentation.ui.screens.home.MessageTypeItem
import com.selderia.mobile.presentation.ui.screens.home.RecentInteractionsTopBar
import com.selderia.mobile.presentation.ui.screens.home.SearchTopBar
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.ViewModelLifecycleEffect
import com.selderia.mobile.presentation.ui.screens.home.UserNoticeItem
import com.selderia.mobile.presentation.ui.screens.home.ScheduledMessagesBanner
import com.selderia.mobile.presentation.ui.screens.home.ScrollToTopButton
import com.selderia.mobile.presentation.ui.screens.home.HomeEvent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter as RecentMessagesType
import chat.recent.RecentInteraction
import inbox.MessagesCountData
import com.selderia.mobile.presentation.ui.screens.home.PrivateKey

/**
 * Shows a dialog listing the four filters only while showSelectPopup is true, and marks the
 * current filter by equality with selectedMessageType. Each row's click applies its filter first
 * and then calls hide, so the dialog closes after the choice is passed on. Dismissing outside the
 * rows only calls hide and leaves the filter unchanged.
 */
@Composable
fun MessageTypeFilterPopup(
    showSelectPopup: Boolean,
    hide: () -> Unit,
    selectedMessageType: RecentMessagesType,
    filterMessageAction: (RecentMessagesType) -> Unit
) {
    if (showSelectPopup) {
        // The dismiss lambda is remembered per hide instance, so it is rebuilt only when a
        // different hide is passed in.
        Dialog(onDismissRequest = remember(hide) { { hide() } }) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                    .padding(vertical = 8.dp)
            ) {
                Text(
                    text = stringResource(2131886445),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each item's click lambda is remembered against both callbacks, so it changes
                // only when filterMessageAction or hide changes.
                MessageTypeItem(
                    messageType = RecentMessagesType.INBOX,
                    isSelected = selectedMessageType == RecentMessagesType.INBOX,
                    onClick = remember(filterMessageAction, hide) {
                        {
                            filterMessageAction(RecentMessagesType.INBOX)
                            hide()
                        }
                    }
                )
                MessageTypeItem(
                    messageType = RecentMessagesType.UNREAD,
                    isSelected = selectedMessageType == RecentMessagesType.UNREAD,
                    onClick = remember(filterMessageAction, hide) {
                        {
                            filterMessageAction(RecentMessagesType.UNREAD)
                            hide()
                        }
                    }
                )
                MessageTypeItem(
                    messageType = RecentMessagesType.ARCHIVED,
                    isSelected = selectedMessageType == RecentMessagesType.ARCHIVED,
                    onClick = remember(filterMessageAction, hide) {
                        {
                            filterMessageAction(RecentMessagesType.ARCHIVED)
                            hide()
                        }
                    }
                )
                MessageTypeItem(
                    messageType = RecentMessagesType.BLOCKED,
                    isSelected = selectedMessageType == RecentMessagesType.BLOCKED,
                    onClick = remember(filterMessageAction, hide) {
                        {
                            filterMessageAction(RecentMessagesType.BLOCKED)
                            hide()
                        }
                    }
                )
            }
        }
    }
}

/**
 * recentInteractionViewModel defaults to a Hilt-provided instance, while homeViewModel has no
 * default and must be supplied by the caller.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RecentInteractionsScreen(
    navHostController: NavHostController,
    recentInteractionViewModel: RecentInteractionViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel
) {
    // Collected once here so the top bar and the notice below read the same user; it is null until
    // the flow's first value, which hides the notice and passes a null user to the top bar.
    val userState = homeViewModel.user.collectAsState(initial = null)
    val scrollState = rememberLazyListState()
    val recentInteractions = recentInteractionViewModel.recentInteractions
    val isLoading = recentInteractionViewModel.isLoading
    val isError = recentInteractionViewModel.isError
    val scope = rememberCoroutineScope()
    // Kept across recompositions and handed down as a MutableState, so HomeScrollableContent works
    // on this same instance.
    val selectedRecentInteraction = remember { mutableStateOf<RecentInteraction?>(null) }
    val scaffoldState = rememberScaffoldState()
    val isUpdatingRecentInteraction = recentInteractionViewModel.isUpdatingRecentInteraction
    val context = LocalContext.current
    val swipeToRefreshState = recentInteractionViewModel.swipeToRefreshState
    val keyboardController = LocalSoftwareKeyboardController.current
    val collapsibleState = remember { mutableStateOf(CollapsibleState.COLLAPSED) }

    ViewModelLifecycleEffect(Unit, recentInteractionViewModel)

    // Runs once per entry into composition because its key is Unit. A missing arguments bundle or
    // key counts as true, so by default the filter returns to the inbox, and the check before
    // setMessagesType skips the call when it is already INBOX.
    LaunchedEffect(key1 = Unit) {
        // A false flag skips the reset to inbox once and is set back to true
        val shouldRestoreInbox =
            navHostController.currentBackStackEntry?.arguments?.getBoolean("change_filter_to_inbox_arg", true) ?: true
        if (shouldRestoreInbox) {
            if (recentInteractionViewModel.messagesType.value != RecentMessagesType.INBOX) {
                recentInteractionViewModel.setMessagesType(RecentMessagesType.INBOX)
            }
        } else {
            // The bundle is changed in place on the current back stack entry, so a later run of
            // this effect on the same entry reads true and resets to INBOX; for example, a screen
            // left on ARCHIVED with the flag false stays ARCHIVED only this once.
            navHostController.currentBackStackEntry?.arguments?.putBoolean("change_filter_to_inbox_arg", true)
        }
        // Each true from refreshDatabase reloads the list through RefreshDatabaseCollector.
        // collect returns only when the flow completes, so this step comes last and uiEvents needs
        // its own effect below.
        recentInteractionViewModel.refreshDatabase.collect(
            RefreshDatabaseCollector(
                recentInteractionViewModel
            )
        )
    }

    LaunchedEffect(key1 = Unit) {
        // ErrorSnackbarCollector shows one snackbar per message event and suspends until it is
        // dismissed, so queued events appear one after another.
        recentInteractionViewModel.uiEvents.collect(
            ErrorSnackbarCollector(
                scaffoldState,
                context
            )
        )
    }

    // Set true by the title click in the top bar and false by the popup's hide callback.
    val showSelectPopup = remember { mutableStateOf(false) }

    // Back is always intercepted here, in a fixed order: the search bar closes first, but only
    // when the drawer is shut. Otherwise an open drawer closes, and only when neither applies is
    // BackPressed sent to HomeViewModel.
    BackHandler(enabled = true) {
        if (recentInteractionViewModel.isSearchBarOpen.value && !homeViewModel.drawerState.isOpen) {
            recentInteractionViewModel.closeSearchBar()
        } else if (homeViewModel.drawerState.isOpen) {
            homeViewModel.closeDrawer()
        } else {
            homeViewModel.onEvent(HomeEvent.BackPressed)
        }
    }

    // The popup sits outside the Scaffold and reads the filter value on each recomposition; a
    // choice goes straight to setMessagesType.
    MessageTypeFilterPopup(
        showSelectPopup.value,
        { showSelectPopup.value = false },
        recentInteractionViewModel.messagesType.value,
        recentInteractionViewModel::setMessagesType
    )

    Scaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            if (!recentInteractionViewModel.isSearchBarOpen.value) {
                // Starts at 0 until the notification count flow emits.
                val notificationsCount = homeViewModel.notificationsCount.collectAsState(initial = 0).value
                val user = userState.value
                val messagesType = recentInteractionViewModel.messagesType.value
                // Used as an expression, this when must cover every filter value, so a new filter
                // needs a title added here.
                val title = when (recentInteractionViewModel.messagesType.value) {
                    RecentMessagesType.INBOX -> stringResource(2131886577)
                    RecentMessagesType.UNREAD -> stringResource(2131886898)
                    RecentMessagesType.ARCHIVED -> stringResource(2131886150)
                    RecentMessagesType.BLOCKED -> stringResource(2131886167)
                }
                RecentInteractionsTopBar(
                    onMenuClick = { homeViewModel.openDrawer() },
                    onNotificationsClick = { navHostController.navigate(Screen.Notifications.route) },
                    notificationsCount = notificationsCount,
                    onTitleClick = remember(showSelectPopup) { { showSelectPopup.value = true } },
                    messagesType = messagesType,
                    user = user,
                    title = title,
                    onSearchClick = { navHostController.navigate(NavigationRoutes.FullTextSearchRoute.route) },
                    onProfileClick = { navHostController.navigate(Screen.Profile.route) }
                )
            } else {
                // Close goes to the same closeSearchBar that the back handler calls.
                SearchTopBar(
                    onSearch = recentInteractionViewModel::onSearch,
                    searchQuery = recentInteractionViewModel.searchQuery.value,
                    onClose = recentInteractionViewModel::closeSearchBar
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            val user = userState.value
            // Skipped until the user flow has emitted.
            if (user != null) {
                UserNoticeItem(user.notice)
            }
            ScheduledMessagesBanner(
                scheduledMessages = recentInteractionViewModel.scheduledMessages,
                onClick = { navHostController.navigate(Screen.ScheduledMessages.route) }
            )
            // Placed between the banner and the inbox row; it holds its own single-item
            // LazyColumn.
            RecentInteractionsSearchBar(recentInteractionViewModel, homeViewModel)
            // Null until the badge flow emits, in which case MessagesCountData.default() is passed
            // to the inbox row.
            val messagesCountData = homeViewModel.messageBadgeCount.collectAsState(initial = null).value
            LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
                // InboxRowContent is called inside the row's LazyListScope block, so it adds row
                // items rather than composing directly. It receives the active inboxes, the
                // selected inbox id and the counts.
                InboxRowContent(
                    recentInteractionViewModel.activeInboxesState.value,
                    recentInteractionViewModel.selectedInboxId.value,
                    messagesCountData ?: MessagesCountData.default(),
                    recentInteractionViewModel,
                )
            }
            // Pulling down calls onRefresh; the indicator follows swipeToRefreshState from the
            // view model.
            SwipeRefresh(
                state = swipeToRefreshState,
                onRefresh = { recentInteractionViewModel.onRefresh() }
            ) {
                // Gets the same scrollState as ScrollToTopButton below, so both work on this
                // list's position.
                HomeScrollableContent(
                    scrollState = scrollState,
                    recentInteractions = recentInteractions,
                    isLoading = isLoading,
                    isUpdatingRecentInteraction = isUpdatingRecentInteraction,
                    isError = isError,
                    recentInteractionViewModel = recentInteractionViewModel,
                    navHostController = navHostController,
                    scope = scope,
                    selectedRecentInteraction = selectedRecentInteraction,
                    keyboardController = keyboardController,
                    homeViewModel = homeViewModel,
                    context = context
                )
            }
            ScrollToTopButton(scrollState, 0) { recentInteractionViewModel.onScrollToTop() }
        }
    }
}

/**
 * Reads the search box's visibility flag and the snapshot query from RecentInteractionViewModel
 * and the user's private key from HomeViewModel. It passes them, with the view model, to
 * RecentInteractionsSearchBox.
 */
@Composable
fun RecentInteractionsSearchBar(
    recentInteractionViewModel: RecentInteractionViewModel,
    homeViewModel: HomeViewModel
) {

    val showSearchBox = recentInteractionViewModel.searchState.value
    val snapshotSearchQuery = recentInteractionViewModel.snapshotSearchQuery.value
    // Until the key flow emits, PrivateKey.empty() is passed in its place.
    val userPrivateKey = homeViewModel.userPrivateKey.collectAsState(initial = PrivateKey.empty()).value

    // The box is wrapped as the single item of a LazyColumn padded on the start, top and end but
    // not the bottom.
    LazyColumn(
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
        ),
    ) {
        item {
            RecentInteractionsSearchBox(showSearchBox, snapshotSearchQuery, userPrivateKey, recentInteractionViewModel)
        }
    }
}
