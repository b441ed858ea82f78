package com.selderia.mobile.presentation.ui.screens.contact

import A.y_2
import A.z_2
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class EmailChangeHandler(private val addContactViewModel: AddContactViewModel) : (String) -> Unit {
    /**
     * This column value is set at construction and never read by invoke.
     */
    private val thisColumn: y_2 = z_2.a

    /**
     * Passes each email edit to the view model as typed, including an empty string.
     */
    public override operator fun invoke(newValue: String) {
        addContactViewModel.setEmail(email = newValue)
    }
}
