/*
 * Wraps a ConversationViewModel as a no-argument callback that starts a call to the contact when
 * invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class ConversationRefreshReference2(
    private val receiver: ConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.startCallToContact()
    }
}
