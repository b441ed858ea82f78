/*
 * Forwards each digit string entered on the dialer keypad to the view model's inputDigit.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class DialerInputFunction(private val viewModel: DialerViewModel) :
    Function1<String, Unit> {
    override fun invoke(digit: String) = viewModel.inputDigit(digit)
}
