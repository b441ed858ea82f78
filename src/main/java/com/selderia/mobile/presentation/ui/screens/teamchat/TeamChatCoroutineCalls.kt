package com.selderia.mobile.presentation.viewmodels.teamchat

import kotlinx.coroutines.CoroutineScope

// The coroutine bodies the team-chat screens launch in a view model's scope, joined to what the
// team-chat view models declare. (File kept with the team-chat screens, package of the view
// models they name.)

/** Sends the typed message and the queued files of the conversation. [completion] is unused. */
@Suppress("UNUSED_PARAMETER")
fun SendMessageCoroutine(viewModel: TeamChatConversationViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.sendMessage() }
