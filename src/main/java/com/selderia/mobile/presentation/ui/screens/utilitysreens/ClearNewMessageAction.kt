/*
 * Builds a no-argument callback that asks the given NewMessageViewModel to hide its bottom sheet
 * type each time it runs.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class ClearNewMessageAction(
    private val newMessageViewModel: NewMessageViewModel,
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.hideBottomSheetType()
    }
}
