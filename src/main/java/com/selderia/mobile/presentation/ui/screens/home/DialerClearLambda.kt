/*
 * Zero-argument callback that asks the dialer view model to place a call.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class DialerClearLambda(private val dialerViewModel: DialerViewModel) :
    Function0<Unit> {
    override fun invoke() {
        dialerViewModel.placeCall()
    }
}
