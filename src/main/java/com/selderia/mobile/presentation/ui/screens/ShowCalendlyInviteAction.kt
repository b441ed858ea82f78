package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.getCalendlyInviteLinkCoroutine

/** Starts loading the Calendly invite link and shows it. */
class ShowCalendlyInviteAction(
    val conversationViewModel: ConversationViewModel,
    val showCalendlyInviteLink: MutableState<Boolean>,
) : kotlin.jvm.internal.Lambda<Unit>(0),
    Function0<Unit> {
    /** Launches the link request in the view model's scope and shows the link. */
    public override fun invoke() {
        // The request runs in the view model's scope, so it survives this composable leaving the
        // tree.
        val model = conversationViewModel
        model.viewModelScope.launch { model.getCalendlyInviteLinkCoroutine() }
        // The link is shown at once, before the request finishes; the dialog must handle a link
        // that is not yet loaded.
        showCalendlyInviteLink.value = true
    }
}
