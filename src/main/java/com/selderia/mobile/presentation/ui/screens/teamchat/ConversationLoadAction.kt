/*
 * Starts SendMessageCoroutine with a null second argument in the view model's scope, so the work
 * is cancelled when the view model is cleared. Each call starts a new, independent coroutine.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.SendMessageCoroutine
import kotlinx.coroutines.launch

internal class ConversationLoadAction(
    private val viewModel: TeamChatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = SendMessageCoroutine(viewModel, null))
    }
}
