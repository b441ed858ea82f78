/*
 * A text-change callback that hands every new first-name value straight to the view model, with no
 * trimming or validation here.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class FirstNameChangeHandler(private val addContactViewModel: AddContactViewModel) :
    (String) -> Unit {
    public override operator fun invoke(newValue: String) {
        addContactViewModel.setFirstName(firstName = newValue)
    }
}
