/*
 * Buys a phone number with the loading flag set. On success it calls getAllChannels and then
 * publishes the purchase results. On failure it posts the error body, and loading is cleared
 * either way.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.viewmodels.UiResult

internal suspend fun YobiNumberViewModel.buyPhoneNumber(phoneNumber: String) {
    isLoadingField.value = true

    val getPhoneNumbers = yobiPhoneNumberRepository.buyPhoneNumber(phoneNumber)

    when (getPhoneNumbers){
        is Result.Success -> {
            channelsRepository.getAllChannels()
            isLoadingField.value = false
            val buyPhoneResult = getPhoneNumbers.value.results
            // A success with null results still clears loading but publishes no purchase state.
            if (buyPhoneResult != null) {
                buyPhoneNumberStateField.value = UiResult.Success(buyPhoneResult)
            }

        }
        is Result.Failure -> {
            postErrorMessage(getPhoneNumbers.errorBody)
            isLoadingField.value = false

        }
    }
}
