/*
 * Applies a picked snippet to the conversation: its text becomes the input, the bottom sheet
 * closes, and its use is tracked asynchronously.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.TrackSnippetUsed
import com.selderia.mobile.presentation.viewmodels.conversation.TrackSnippetUsedExceptionHandler
import kotlinx.coroutines.launch
import models.Snippet

class ConversationEventHandler(private val receiver: ConversationViewModel) : (Snippet) -> Unit {
    override fun invoke(snippet: Snippet) {
        receiver.setTextInput(snippet.text)
        receiver.dismissBottomSheet()
        // Launching returns at once, so tracking never holds up the input and sheet changes; the
        // handler built from this snippet is attached to the coroutine.
        receiver.viewModelScope.launch(TrackSnippetUsedExceptionHandler(snippet)) {
            receiver.TrackSnippetUsed(snippet)
        }
    }
}
