/*
 * Returns a callback that calls deleteMessage on the given conversation view model each time it
 * runs.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

fun ConversationRefreshAction2(
    conversationViewModel: ConversationViewModel,
): () -> Unit {
    return {
        conversationViewModel.deleteMessage()
    }
}
