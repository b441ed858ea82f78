package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

/**
 * **Callback for the country code selector when a country is selected.**
 */
internal class CountryCodeSelectHandler(
    private val newMessageViewModel: NewMessageViewModel
) : (Country) -> Unit {
    /**
     * The whole Country object is passed to the view model, not only its dialling code.
     */
    override fun invoke(code: Country) {
        newMessageViewModel.setCountryCode(code)
    }

}
