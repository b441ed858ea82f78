/*
 * Fetches up to 100 US numbers for the selected region without touching the loading flag, then
 * hands off the result.
 */
package com.selderia.mobile.presentation.viewmodels.auth

internal suspend fun YobiNumberViewModel.searchRegion() {
    val getAvailableNumberByRegion = yobiPhoneNumberRepository.getAvailablePhoneNumberByRegion(
        country = "US",
        limit = 100,
        state = selectedRegionField.value
    )

    handleAvailableNumbersResult(getAvailableNumberByRegion)
}
