/*
 * Zero-argument callback that asks the new message view model to show the bottom sheet for
 * ScreenState.SuccessState.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlin.jvm.internal.Lambda

internal class DismissNewMessageAction(private val newMessageViewModel: NewMessageViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        newMessageViewModel.showBottomSheetType(ScreenState.SuccessState)
    }
}
