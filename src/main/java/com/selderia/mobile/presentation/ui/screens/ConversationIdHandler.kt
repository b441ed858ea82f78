/*
 * Adapts a (Long) callback so that each id it receives is passed straight to
 * setRecordDownloadingId on the conversation view model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationIdHandler(
    private val conversationViewModel: ConversationViewModel,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        conversationViewModel.setRecordDownloadingId(id)
    }
}
