/*
 * Hands the phone number field's full TextFieldValue, text and selection included, to the dialer
 * view model's setPhoneNumber.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class DialerSubmitFunction(private val viewModel: DialerViewModel) :
    Function1<TextFieldValue, Unit> {
    override fun invoke(query: TextFieldValue) = viewModel.setPhoneNumber(query)
}
