/*
 * Passes each received string unchanged to the view model's setBirthday, with no parsing or
 * validation here.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class TitleChangeHandler(
    private val addContactViewModel: AddContactViewModel
) : (String) -> Unit {
    public override operator fun invoke(it: String) {
        addContactViewModel.setBirthday(it)
    }
}
