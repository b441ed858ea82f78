/*
 * Callback that forwards each received string, unaltered, to the view model's setBirthday.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class PhoneChangeHandler2(private val addContactViewModel: AddContactViewModel) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(birthday: String) {
        addContactViewModel.setBirthday(birthday)
    }
}
