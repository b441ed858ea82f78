/*
 * Launches a purchase of the phone number carried by the given result in the view model's own
 * coroutine scope; each call starts a new coroutine.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel
import app.messaging.YobiPhoneNumberResult
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.auth.buyPhoneNumber
import kotlinx.coroutines.launch

public class SendPhoneNumberAction(
    private val yobiNumberViewModel: YobiNumberViewModel,
    private val phoneNumberResult: YobiPhoneNumberResult,
) : () -> Unit {
    public override operator fun invoke() {
        // Because the coroutine is tied to viewModelScope, it is cancelled when the view model is
        // cleared, not when the calling screen leaves composition.
        yobiNumberViewModel.viewModelScope.launch { yobiNumberViewModel.buyPhoneNumber(phoneNumber = phoneNumberResult.phone_number) }
    }
}
