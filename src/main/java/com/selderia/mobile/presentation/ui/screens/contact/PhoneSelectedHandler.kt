/*
 * Passes a selected string to the view model's setGender, then clears the exposed flag.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class PhoneSelectedHandler(
    private val addContactViewModel: AddContactViewModel,
    private val exposed: MutableState<Boolean>,
) : (String) -> Unit {
    public override operator fun invoke(it: String) {
        addContactViewModel.setGender(gender = it)
        // The flag is cleared only after the value has been stored.
        exposed.value = false
    }
}
