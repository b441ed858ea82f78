/*
 * Click action that calls the view model's addPhoneChannel each time it fires, without taking any
 * input.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class SubmitContactAction(private val addContactViewModel: AddContactViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        addContactViewModel.addPhoneChannel()
    }
}
