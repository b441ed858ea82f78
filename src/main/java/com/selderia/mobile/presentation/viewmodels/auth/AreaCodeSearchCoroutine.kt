/*
 * Fetches up to 100 available US numbers for an area code, clearing the loading flag before the
 * shared result handler runs.
 */
package com.selderia.mobile.presentation.viewmodels.auth

internal suspend fun YobiNumberViewModel.searchAreaCode(areaCode: Int) {
    isLoadingField.value = true
    val getAvailableNumberByAreaCode = yobiPhoneNumberRepository.getPhoneNumbers(
        limit = 100,
        areaCode = areaCode,
        country = "US"
    )
    isLoadingField.value = false
    handleAvailableNumbersResult(getAvailableNumberByAreaCode)
}
