/*
 * An action that validates the phone number entered in the new-message view model and saves it as
 * the recipient only when validation succeeds.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlinx.coroutines.launch

class SubmitPhoneNumberAction(private val newMessageViewModel: NewMessageViewModel) : () -> Unit {
    override fun invoke() {
        // The number is read before validation, and that value is the one the coroutine saves.
        val phoneNumber = newMessageViewModel.fullPhoneNumber
        if (newMessageViewModel.validatePhoneNumber()) {
            // Runs in viewModelScope, so the save is cancelled if the view model is cleared before
            // it finishes.
            newMessageViewModel.viewModelScope.launch {
                newMessageViewModel.saveReceiptPhoneNumber(phoneNumber)
            }
        }
    }
}
