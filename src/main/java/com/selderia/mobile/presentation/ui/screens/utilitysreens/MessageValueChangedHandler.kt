/*
 * Text-change callback that passes each changed string to the view model's phone number setter.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class MessageValueChangedHandler(private val newMessageViewModel: NewMessageViewModel): (String) -> Unit {
    override fun invoke(value: String) {
        newMessageViewModel.setPhoneNumber(number = value)
    }
}
