/*
 * Forwards each edited phone-number string, unchanged, to the view model's phone-number state
 * setter.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel

public class PhoneNumberChangeHandler(private val yobiNumberViewModel: YobiNumberViewModel) : (String) -> Unit {
    public override operator fun invoke(it: String) {
        yobiNumberViewModel.setPhoneNumberState(it)
    }
}
