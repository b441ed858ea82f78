/*
 * Function object that forwards each country picked in a selector to the view model's country code
 * setter.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class CountryCodeSelectedHandler(private val newMessageViewModel: NewMessageViewModel): (Country) -> Unit {
    override fun invoke(code: Country) {
        newMessageViewModel.setCountryCode(code)
    }
}
