/*
 * Sends each edited string, unchanged, to the view model's setAddress. Visibility errors are
 * suppressed for the file because the class stores Compose's internal ColumnScopeInstance as its
 * column scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class PhoneChangeHandler(
    private val addContactViewModel: AddContactViewModel
) : (String) -> Unit {
    private val thisColumn: ColumnScope = ColumnScopeInstance

    public override operator fun invoke(newValue: String) {
        addContactViewModel.setAddress(address = newValue)
    }
}
