/*
 * Zero-argument callback that logs an expand event and then selects its fixed interaction in the
 * conversation view model, so it can be passed wherever a () -> Unit is expected.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import app.interaction.Interaction

class ExpandConversationAction(
    private val conversationViewModel: ConversationViewModel,
    private val interaction: Interaction,
):
    Function0<Unit> {
    override fun invoke(): Unit {
        Log.d("ConversationScreen", "ViewConversationScreen: expand")
        conversationViewModel.selectInteraction(interaction)
    }
}
