/*
 * Forwards a chosen phone number and its isVideoCall flag to the conversation view model to start
 * an outgoing call.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class PhoneNumberSelectedHandler(
    private val conversationViewModel: ConversationViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(phoneNumber: String, isVideoCall: Boolean) =
        conversationViewModel.startOutgoingCall(
            phoneNumber = phoneNumber,
            isVideoCall = isVideoCall,
        )
}
