/*
 * Country picker callback for one channel row. The index captured at construction tells
 * setChannelCountry which row receives the chosen country.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.util.Log
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class CountrySelectedHandler2(
    private val addContactViewModel: AddContactViewModel,
    private val index: Int
) : Lambda<Unit>(1), Function1<Country, Unit> {
    override fun invoke(country: Country) {
        // Logs a debug line under the myLog tag on every selection, before the view model is
        // updated.
        Log.d("myLog", " AddContactScreen onCountrySelected ")
        addContactViewModel.setChannelCountry(country, index)
    }
}
