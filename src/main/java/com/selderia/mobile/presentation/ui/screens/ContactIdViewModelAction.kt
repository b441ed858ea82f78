/*
 * Binds one contact id to a view model, so invoking this no-argument action asks it to load that
 * contact's details.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel

class ContactIdViewModelAction(private val viewContactViewModel: ViewContactViewModel, private val contactId: String) : Function0<Unit> {
    override fun invoke() {
        viewContactViewModel.loadContactDetails(contactId)
    }
}
