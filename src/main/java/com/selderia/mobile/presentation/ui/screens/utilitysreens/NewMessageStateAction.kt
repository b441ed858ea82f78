/*
 * Builds a no-argument callback that sets the bottom sheet type to IdleState through
 * setBottomSheetType rather than calling hideBottomSheetType.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class NewMessageStateAction(
    private val newMessageViewModel: NewMessageViewModel,
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.setBottomSheetType(ScreenState.IdleState)
    }
}
