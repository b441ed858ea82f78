/*
 * Passes a country code string to the dialer view model's setCountryCode on each call.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class DialerSearchFunction(
    private val viewModel: DialerViewModel,
) : Function1<String, Unit> {
    override fun invoke(countryCode: String) = viewModel.setCountryCode(countryCode)
}
