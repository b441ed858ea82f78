package com.selderia.mobile.presentation.viewmodels.teamchat

/**
 * Each read of this property builds a new lambda that, despite the name, calls sendVoiceMemo.
 */
val TeamChatConversationViewModel.conversationDataRefreshAction: () -> Unit
    get() = { // Simple lambda wrapper around the view model call.
        sendVoiceMemo()
    }
