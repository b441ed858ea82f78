/*
 * Each call asks the view model to add a phone channel and changes nothing else.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class ClearFormAction(private val addContactViewModel: AddContactViewModel) : () -> Unit {
    public override operator fun invoke() {
        addContactViewModel.addPhoneChannel()
    }
}
