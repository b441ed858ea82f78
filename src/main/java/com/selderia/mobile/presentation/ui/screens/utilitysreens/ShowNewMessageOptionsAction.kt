/*
 * Click handler, used by the send-to-group button, that asks the new-message view model to show
 * its bottom sheet for ScreenState.EmptyState.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class ShowNewMessageOptionsAction(
    private val newMessageViewModel: NewMessageViewModel,
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.showBottomSheetType(ScreenState.EmptyState)
    }
}
