/*
 * Text-change callback that passes each new value straight to the new message view model's phone
 * number setter.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

internal class PhoneNumberChangeAction(
    private val newMessageViewModel: NewMessageViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        newMessageViewModel.setPhoneNumber(value)
    }
}
