/*
 * Click action that reads the full phone number and checks it with the view model. Only when the
 * check passes does it launch NewMessageAddPhoneNumberJob with that number and a null third
 * argument.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageAddPhoneNumberJob
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlinx.coroutines.launch

class SendMessageOnClickAction(private val newMessageViewModel: NewMessageViewModel): () -> Unit {
    override fun invoke() {
        val phoneNumber = newMessageViewModel.getFullPhoneNumber()
        if (newMessageViewModel.validatePhoneNumber()) {
            // viewModelScope ties the job to the view model's lifetime, so it is cancelled when
            // the view model is cleared.
            newMessageViewModel.viewModelScope.launch(block = NewMessageAddPhoneNumberJob(newMessageViewModel, phoneNumber, null))
        }
    }

}
