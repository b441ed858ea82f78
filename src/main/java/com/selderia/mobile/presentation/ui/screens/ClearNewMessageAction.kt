/*
 * Sets the new-message view model's bottom sheet to the idle screen state each time it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class ClearNewMessageAction(private val newMessageViewModel: NewMessageViewModel) : () -> Unit {

    override fun invoke() {
        newMessageViewModel.setBottomSheetType(ScreenState.IdleState)
    }
}
