/*
 * Builds a no-argument callback that first resets the view model's schedule time to now and then
 * shows the ErrorState bottom sheet type.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class NewMessageDismissAction(
    private val newMessageViewModel: NewMessageViewModel,
) : () -> Unit {

    override fun invoke() {
        newMessageViewModel.resetScheduleTimeToNow()
        newMessageViewModel.showBottomSheetType(ScreenState.ErrorState)
    }
}
