/*
 * Text-change callback that passes each new value straight to the view model's setFirstName, one
 * call per edit.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class NameChangeHandler(private val addContactViewModel: AddContactViewModel) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(newValue: String) {
        addContactViewModel.setFirstName(newValue)
    }
}
