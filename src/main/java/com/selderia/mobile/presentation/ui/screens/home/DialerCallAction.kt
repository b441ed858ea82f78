/*
 * Deletes one digit through the dialer view model each time this no-argument action is invoked.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class DialerCallAction(private val dialerViewModel: DialerViewModel) : Function0<Unit> {
    override fun invoke() {
        dialerViewModel.deleteDigit()
    }
}
