/*
 * Returns a callback that asks the new-message view model to show the bottom sheet type
 * RefreshingState.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

fun NewMessageDismissAction(newMessageViewModel: NewMessageViewModel): () -> Unit {
    return {
        newMessageViewModel.showBottomSheetType(ScreenState.RefreshingState)
    }
}
