/*
 * Zero-argument callback that navigates to the contact route, adding a channel_id query parameter
 * when the conversation view model reports a current interaction channel.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class NavigateToChannelAction2(
    private val navHostController: NavHostController,
    private val conversationViewModel: ConversationViewModel,
) :
    Function0<Unit> {
    override fun invoke():Unit {
        var commandRoute = NavigationRoutes.ContactRoute.route

        // A null id leaves the bare route; an id of 42 gives the contact route followed by
        // ?channel_id=42.
        conversationViewModel.getCurrentInteractionChannelId()?.also { channelId ->
            commandRoute += "?channel_id=$channelId"
        }

        navHostController.navigate(commandRoute)
    }
}
