/*
 * Builds a text callback that passes each new value, with the captured row index, to the view
 * model.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

internal fun AddContactFieldChangeHandler(
    addContactViewModel: AddContactViewModel,
    index: Int,
): (String) -> Unit = { newValue: String ->
    addContactViewModel.onChannelNumberChanged(index, newValue)
}
