/*
 * Zero-argument callback that asks the new-message view model to hide its bottom sheet. Its only
 * state is that view model reference.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlin.jvm.internal.Lambda

class NewMessageRefreshAction(
    private val newMessageViewModel: NewMessageViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        newMessageViewModel.hideBottomSheetType()
    }
}
