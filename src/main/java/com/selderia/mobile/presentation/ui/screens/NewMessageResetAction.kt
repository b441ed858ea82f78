/*
 * Zero-argument action that hides the new-message bottom sheet through its view model and does
 * nothing else.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlin.jvm.internal.Lambda

class NewMessageResetAction(
    private val newMessageViewModel: NewMessageViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        newMessageViewModel.hideBottomSheetType()
    }
}
