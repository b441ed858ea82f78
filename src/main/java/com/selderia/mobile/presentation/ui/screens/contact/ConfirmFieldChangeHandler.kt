/*
 * Callback for a chosen string: it stores the string through the view model's setGender and then
 * clears the shared exposed flag.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class ConfirmFieldChangeHandler(
    private val addContactViewModel: AddContactViewModel,
    private val exposed: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(gender: String) {
        addContactViewModel.setGender(gender)
        // The flag is cleared only after setGender has returned.
        exposed.value = false
    }
}
