/*
 * Opens a room chat from the recent list: starts SetInteractionReadStatusCoroutine for the item's
 * position in the view model's scope, then navigates to the chat's thread route with the room flag
 * set.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.chat2.RecentInteraction
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.teamchat.SetInteractionReadStatusCoroutine
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel
import kotlinx.coroutines.launch

class RoomThreadOpenAction(
    private val teamChatRecentViewModel: TeamChatRecentViewModel,
    private val interaction: RecentInteraction.RoomChatRecentInteraction,
    private val index: Int,
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val vm = teamChatRecentViewModel
        val itm = interaction
        val pos = index
        vm.viewModelScope.launch(
            block = SetInteractionReadStatusCoroutine(
                pos,
                itm,
                vm,
                null
            )
        )
        // launch returns at once, so navigation runs without waiting for the read-status
        // coroutine; is_room_arg=true marks the thread as a room chat.
        navHostController.navigate(NavigationRoutes.ThreadRouteBuilder.buildRoute("thread", interaction.chatId) + "?is_room_arg=true")
    }
}
