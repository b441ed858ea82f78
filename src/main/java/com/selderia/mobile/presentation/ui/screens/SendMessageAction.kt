/*
 * Callback bound to one string item that, when invoked, asks the new-message view model to remove
 * that item as a phone number.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

internal class SendMessageAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val item: String
) : Function0<Unit> {
    // Function0
    override fun invoke() {
        newMessageViewModel.removePhoneNumber(item)
    }
}
