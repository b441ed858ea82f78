/*
 * Wraps a single view model call in a no-argument function object, so it can be passed directly as
 * a callback.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class DismissScreenAction(private val newMessageViewModel: NewMessageViewModel) : () -> Unit {
    override fun invoke() {
        // Invoking it always reports SuccessState to the view model's bottom sheet selector.
        newMessageViewModel.showBottomSheetType(ScreenState.SuccessState)
    }
}
