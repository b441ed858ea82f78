/*
 * Callable that passes a record downloading id to the conversation view model, fitting any (Long)
 * -> Unit parameter.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class RecordDownloadingIdSetter(
    private val conversationViewModel: ConversationViewModel,
) : (Long) -> Unit {
    override fun invoke(recordDownloadingId: Long) {
        conversationViewModel.setRecordDownloadingId(recordDownloadingId)
    }
}
