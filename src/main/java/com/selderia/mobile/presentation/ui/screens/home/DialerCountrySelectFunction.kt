/*
 * Forwards a country picked in the country selector to the dialer view model's setCountry.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class DialerCountrySelectFunction(private val viewModel: DialerViewModel) :
    Function1<Country, Unit> {
    override fun invoke(country: Country) = viewModel.setCountry(country)
}
