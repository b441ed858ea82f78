/*
 * A no-argument callback that only calls toggleSendingMethodType on the new message view model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

internal class NewMessageSubmitAction(
    private val newMessageViewModel: NewMessageViewModel
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.toggleSendingMethodType()
    }

}
