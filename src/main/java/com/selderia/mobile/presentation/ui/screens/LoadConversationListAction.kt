/*
 * Starts loading the first page of conversation interactions in the background, as a click-ready
 * function object.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.loadPageCoroutine
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import app.interaction.Interaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Launches [LoadPageCoroutine] for page 1 into a new empty list on the IO dispatcher. */
class LoadConversationListAction(private val conversationViewModel: ConversationViewModel) : () -> Unit {
    override fun invoke() {
        // Each call uses a new empty list, so a load never appends to the list of an earlier call.
        val list = ArrayList<Interaction>()
        // Runs in viewModelScope on Dispatchers.IO. The work is cancelled when the view model is
        // cleared, and invoke returns at once.
        conversationViewModel.viewModelScope.launch(context = Dispatchers.IO) {
            conversationViewModel.loadPageCoroutine(1, list, false)
        }
    }
}
