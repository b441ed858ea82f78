package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.chat2.RecentInteraction.DirectChatRecentInteraction
import app.chat2.RecentInteraction.RoomChatRecentInteraction
import com.selderia.mobile.presentation.ui.composables.teamchat.ConversationItem
import com.selderia.mobile.presentation.ui.composables.teamchat.TeamChatItem
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel

/**
 * The team-chat tab: recent direct threads and rooms, newest first, paged as the list nears its
 * end. A thread opens team_chat_conversation_screen/thread/{id} (rooms with is_room_arg=true); the
 * button starts a new team chat. [navController] is the main controller, so those open above the
 * home tabs.
 */
@Composable
fun TeamChatRecentScreen(
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    model: TeamChatRecentViewModel = hiltViewModel(),
) {
    LaunchedEffect(Unit) {
        if (model.interactionsList.isEmpty()) model.reload()
    }
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(onClick = { navController.navigate(NavigationRoutes.TeamChatNewMessageRoute.route) }) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = "new team message")
            }
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding) {
                itemsIndexed(model.interactionsList, key = { _, item -> item.id }) { index, interaction ->
                    if (index == model.interactionsList.lastIndex && !model.isEndPage.value) {
                        LaunchedEffect(index) { model.loadNextPage() }
                    }
                    when (interaction) {
                        is RoomChatRecentInteraction -> TeamChatItem(interaction = interaction, onItemClicked = {
                            navController.navigate(NavigationRoutes.ThreadRouteBuilder.buildRoute("thread", interaction.chatId) + "?is_room_arg=true")
                        })
                        is DirectChatRecentInteraction -> ConversationItem(interaction = interaction, openChat = {
                            navController.navigate(NavigationRoutes.ThreadRouteBuilder.buildRoute("thread", interaction.chatId))
                        })
                    }
                }
            }
            if (model.isLoading.value > 0 && model.interactionsList.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
