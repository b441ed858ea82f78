/*
 * Stores a chosen country on the contact channel at the index fixed at construction, and logs each
 * selection at debug level before storing it.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.util.Log
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class CountrySelectedHandler(
    private val addContactViewModel: AddContactViewModel,
    private val index: Int,
) : (Country) -> Unit {
    public override operator fun invoke(country: Country) {
        Log.d("myLog", " AddContactScreen onCountrySelected ")
        addContactViewModel.setChannelCountry(country, index)
    }
}
