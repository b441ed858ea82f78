package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.FabItem
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.LoadTeammatesCoroutine
import kotlinx.coroutines.CoroutineScope

// The names the team-chat screens call, joined to what the view models and composables declare.

fun TeamChatConversationViewModel.getComposeMode() = composeMode

/** A FAB item's id is the route it opens. */
val FabItem.route: String get() = id

/** A filter chip of the recent team chats (ChannelItem with the chip's label). */
@Composable
fun ChannelItem(selected: Boolean, channelName: String, unreadCount: Int, onClick: () -> Unit) =
    ChannelItem(name = channelName, selected = selected, unreadCount = unreadCount, onClick = onClick)

/** The coroutine body that loads the teammates a new team message can be sent to. */
fun LoadTeammatesCoroutine(viewModel: TeamChatNewMessageViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.LoadTeammatesCoroutine() }
