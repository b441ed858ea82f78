/*
 * Passes each new email text unchanged to the view model as the contact's email. The file-level
 * suppression lets the class hold a reference to Compose's internal ColumnScopeInstance object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class EmailChangeHandler(private val addContactViewModel: AddContactViewModel) : (String) -> Unit {
    private val thisColumn: ColumnScope = ColumnScopeInstance

    public override operator fun invoke(newValue: String) {
        addContactViewModel.setEmail(email = newValue)
    }
}
