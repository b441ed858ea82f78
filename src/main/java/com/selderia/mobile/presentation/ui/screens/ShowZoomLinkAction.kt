package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.conversationZoomLinkGenerate
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.launch

/**
 * Starts generating a Zoom link in the view model's scope and sets
 * [showZoomGeneratedLink] to `true`.
 */
class ShowZoomLinkAction(
    private val conversationViewModel: ConversationViewModel,
    private val showZoomGeneratedLink: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Generation runs asynchronously, so the flag turns true before the link is ready.
     */
    override fun invoke() {
        conversationViewModel.viewModelScope.launch { conversationViewModel.conversationZoomLinkGenerate() }
        // Set straight away, so whatever shows the link must cope with the state before generation
        // ends.
        showZoomGeneratedLink.value = true
    }
}
