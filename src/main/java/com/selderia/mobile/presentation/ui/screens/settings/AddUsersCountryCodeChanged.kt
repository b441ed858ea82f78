/*
 * Wraps country selection as a one-argument callback, forwarding each chosen Country unchanged to
 * the view model's setCountryCode.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel

class AddUsersCountryCodeChanged(private val addUsersViewModel: AddUsersViewModel) : Function1<Country, Unit> {
    override fun invoke(code: Country) {
        addUsersViewModel.setCountryCode(code)
    }
}
