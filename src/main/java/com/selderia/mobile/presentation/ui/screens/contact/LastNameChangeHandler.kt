@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.foundation.layout.ColumnScope as y_2
import androidx.compose.foundation.layout.ColumnScopeInstance as z_2
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class LastNameChangeHandler(private val addContactViewModel: AddContactViewModel) : (String) -> Unit {
    /**
     * This column value is set at construction and never read by invoke.
     */
    private val thisColumn: y_2 = z_2

    public override operator fun invoke(newValue: String) {
        addContactViewModel.setFamilyName(name = newValue)
    }
}
