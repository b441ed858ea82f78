/*
 * Builds the team-chat tab from TeamChatRecentViewModel state. The unread filter and the search
 * are applied in the composable to the loaded list, so they never change what the view model has
 * loaded, and paging is triggered by whichever filtered row comes last.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.ExpandableFab
import com.selderia.mobile.presentation.ui.composables.FabButtonState
import com.selderia.mobile.presentation.ui.composables.FabItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.chat2.RecentInteraction.DirectChatRecentInteraction
import app.chat2.RecentInteraction.RoomChatRecentInteraction
import com.selderia.mobile.presentation.ui.composables.teamchat.ChatTopBar
import com.selderia.mobile.presentation.ui.composables.teamchat.ConversationItem
import com.selderia.mobile.presentation.ui.navigation.Screen
import com.selderia.mobile.presentation.ui.screens.home.SearchTopBar
import com.selderia.mobile.presentation.ui.composables.teamchat.TeamChatItem
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel

/**
 * The team-chat tab: recent direct threads and rooms, newest first, paged as the list nears its
 * end, under the filter chips. A row opens its thread (ThreadOpenAction, RoomThreadOpenAction); the
 * expandable button starts a new team chat or creates a room. The top bar's search narrows the rows
 * to those whose name or last message holds the query; its filter keeps the unread ones. [navController] is the main
 * controller, so those open above the home tabs. The first page waits for the current user, whose
 * id the page request carries.
 */
@Composable
fun TeamChatRecentScreen(
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    model: TeamChatRecentViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen whenever the current user changes. The value is null
    // until a user is known.
    val currentUser = model.currentUserState.collectAsState().value
    // Keyed on the user's id, so the effect runs again when the id changes, for example from null
    // to a real id once the user loads.
    LaunchedEffect(currentUser?.dataUserId) {
        // Loads only for a known user and an empty list, so coming back with rows already loaded
        // does not fetch the first page again.
        if (currentUser != null && model.interactionsList.isEmpty()) model.reload()
    }
    // The FAB's expanded state is remembered here and updated through FabStateSetter. It resets
    // when the screen leaves composition.
    val fabState = remember { mutableStateOf(FabButtonState.COLLAPSED) }
    Scaffold(
        topBar = {
            if (!model.searchActive.value) {
                // The normal top bar shows only while search is off, and the search bar takes its
                // place otherwise.
                ChatTopBar(
                    onNavigationIconClicked = { homeViewModel.openDrawer() },
                    filterMessageAction = UnreadToggleAction(model.unreadState),
                    unread = model.unreadState.value,
                    user = currentUser,
                    openNotificationsScreen = { navController.navigate(Screen.Notifications.route) },
                    notificationsBadgeCount = homeViewModel.notificationsBadgeCount.collectAsState(initial = 0).value,
                    onSearchClicked = RecentViewModelRefFunction(model),
                )
            } else {
                // The search bar gets the handler, the current query, and deactivateSearch as its
                // close action.
                SearchTopBar(TeamChatSearchHandler(model), model.searchQuery.value, model::deactivateSearch)
            }
        },
        floatingActionButton = {
            ExpandableFab(
                fabIcon = Icons.Filled.Add,
                items = listOf(
                    FabItem(NavigationRoutes.TeamChatNewMessageRoute.route, Icons.Filled.Person, stringResource(R.string.new_message)),
                    FabItem(NavigationRoutes.CreateRoomRoute.route, Icons.Filled.Group, stringResource(R.string.new_room_title)),
                ),
                toState = fabState.value,
                stateChanged = FabStateSetter(fabState),
                onFabItemClicked = ItemClickNavigator(navController),
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The Scaffold's padding goes in as contentPadding so the first and last rows are not
            // hidden under the bars.
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding) {
                // The filter chips are the list's first item, so they scroll away with the rows.
                item { LazyRow(content = FilterRowBuilder(model, model.selectedQueryType.value)) }
                // With search off there is no query. A query of only spaces trims to nothing and
                // likewise matches every row.
                val query = if (model.searchActive.value) model.searchQuery.value.trim() else ""
                // withIndex runs before filter, so each kept row carries its index in the full
                // list. A row stays when the unread filter is off or the row is unread. It must
                // also match the search: either there is no query, or its preview text, teammate
                // name or room name contains the query, ignoring case. listOfNotNull drops
                // whichever of those is null.
                val shown = model.interactionsList.withIndex().filter { (_, it) ->
                    (!model.unreadState.value || !it.isRead) && (query.isEmpty() || listOfNotNull(it.previewText(),
                        (it as? DirectChatRecentInteraction)?.teammate?.fullName, (it as? RoomChatRecentInteraction)?.room?.roomName).any { text -> text.contains(query, ignoreCase = true) })
                }
                // Rows are keyed by id, so ids must be unique across the list, because LazyColumn
                // rejects duplicate keys.
                items(shown, key = { it.value.id }) { (index, interaction) ->
                    if (index == shown.last().index && !model.isEndPage.value) {
                        // Composing the last shown row asks for the next page, and keyed on index
                        // the effect runs once for that row. For example, with rows 0 to 9 loaded
                        // and row 9 hidden by the unread filter, the load fires when row 8
                        // appears. A new page moves the last index on, so it can fire again until
                        // isEndPage is true.
                        LaunchedEffect(index) { model.loadNextPage() }
                    }
                    // Only the room and direct subtypes are drawn. Any other interaction keeps its
                    // slot in the list with nothing in it.
                    when (interaction) {
                        is RoomChatRecentInteraction -> TeamChatItem(interaction = interaction,
                            onItemClicked = RoomThreadOpenAction(model, interaction, index, navController))
                        is DirectChatRecentInteraction -> ConversationItem(interaction = interaction,
                            openChat = ThreadOpenAction(model, interaction, index, navController))
                    }
                }
            }
            // isLoading is a count. The spinner shows while any load is running and nothing is
            // loaded yet, so later pages load without it.
            if (model.isLoading.value > 0 && model.interactionsList.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
