/*
 * Reacts to home UI events for the contacts side: OpenMessages makes ContactsViewModel fetch all
 * contacts, and every other event is ignored.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import kotlinx.coroutines.flow.FlowCollector

class HomeEffectCollector(
    private val contactsViewModel: ContactsViewModel
) : FlowCollector<HomeUiEvent> {

    override suspend fun emit(value: HomeUiEvent) {
        when (value) {
            is HomeUiEvent.OpenMessages -> {
                contactsViewModel.fetchAllContacts()
            }

            else -> {}
        }
    }
}
