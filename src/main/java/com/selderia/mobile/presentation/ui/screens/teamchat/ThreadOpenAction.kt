/*
 * Opens a direct chat from the recent list: starts SetInteractionReadStatusCoroutine for that
 * position in the view model's scope, then navigates to the chat's thread route.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.chat2.RecentInteraction
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.teamchat.SetInteractionReadStatusCoroutine
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel
import kotlinx.coroutines.launch

class ThreadOpenAction(
    private val teamChatRecentViewModel: TeamChatRecentViewModel,
    private val interaction: RecentInteraction.DirectChatRecentInteraction,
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
        // launch does not suspend, so navigation happens at once and the coroutine is cancelled if
        // the view model is cleared first; unlike the room variant, no is_room_arg query is
        // appended.
        navHostController.navigate(NavigationRoutes.ThreadRouteBuilder.buildRoute("thread", interaction.chatId))
    }
}
