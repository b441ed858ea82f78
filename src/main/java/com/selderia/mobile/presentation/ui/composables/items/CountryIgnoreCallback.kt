/*
 * A country-selection callback that does nothing, for fields whose country is fixed.
 */
package com.selderia.mobile.presentation.ui.composables.items

import com.selderia.mobile.countryselector.Country

object CountryIgnoreCallback : (Country) -> Unit {
    override fun invoke(it: Country) {}
}
