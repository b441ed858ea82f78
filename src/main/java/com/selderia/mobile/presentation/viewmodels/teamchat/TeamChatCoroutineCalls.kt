package com.selderia.mobile.presentation.viewmodels.teamchat

import kotlinx.coroutines.CoroutineScope

// The coroutine bodies the team-chat screens launch in a view model's scope, joined to what the
// team-chat view models declare. (File kept with the team-chat screens, package of the view
// models they name.)

/** Sends the typed message and the queued files of the conversation. [completion] is unused. */
@Suppress("UNUSED_PARAMETER")
fun SendMessageCoroutine(viewModel: TeamChatConversationViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.sendMessage() }

/** Marks the opened row of the recent team chats read (ThreadOpenAction, RoomThreadOpenAction). [completion] is unused. */
@Suppress("UNUSED_PARAMETER")
fun SetInteractionReadStatusCoroutine(index: Int, item: app.chat2.RecentInteraction, viewModel: TeamChatRecentViewModel, completion: Any?):
    suspend CoroutineScope.() -> Unit = { viewModel.SetInteractionReadStatusCoroutine(index, item) }
