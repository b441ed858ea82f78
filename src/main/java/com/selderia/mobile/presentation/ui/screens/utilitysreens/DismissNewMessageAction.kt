/*
 * Builds a no-argument callback whose only effect is to call hideBottomSheetType on the held view
 * model, just as ClearNewMessageAction does.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class DismissNewMessageAction(
    private val newMessageViewModel: NewMessageViewModel,
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.hideBottomSheetType()
    }
}
