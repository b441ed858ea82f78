/*
 * Builds the composable content for the conversation screen by wiring a ConversationViewModel's
 * current state values and handlers, plus back and contact-opening navigation actions, into
 * ConversationScreen.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.conversation.ConversationScreen
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

/**
 * Returns a lambda instead of composing directly, so the view model's state values are read only
 * when the returned content runs, not when this function is called. The nullable route arguments
 * pass through unchanged, and type feeds initialChannelType, type and initialChannelName alike.
 */
internal fun ConversationContentLambda(
    conversationViewModel: ConversationViewModel,
    navHostController: NavHostController,
    channelValue: String?,
    type: String?,
    channelPreferredName: String?,
    id: String?,
    unclassifiedChannelId: String?,
): @Composable () -> Unit = {
            ConversationScreen(
                onBackPressed = NavigateBackAction2(navHostController),
                openContact = OpenContactOrChannelAction(type, id, navHostController, channelPreferredName, channelValue, unclassifiedChannelId),
                onCallClicked = conversationViewModel::callCurrentContact,
                navHostController = navHostController,
                contact = conversationViewModel.contactState.value,
                initialChannelValue = channelValue,
                channelsList = conversationViewModel.contactChannelsState.value,
                currentChannel = conversationViewModel.contactCurrentChannelState.value,
                onChannelSelected = ConversationSelectionHandler(conversationViewModel),
                initialChannelType = type,
                type = type,
                initialChannelName = type,
                initialDisplayName = channelPreferredName,
                blockedStatus = conversationViewModel.userBlockState.value,
            )
}
