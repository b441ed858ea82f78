/*
 * Emits a ChannelAdded event carrying the given contact id on the view model's event flow.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

suspend fun SelectAContactViewModel.addChannelToContactCoroutine(contactId: String) {
    mutableEventFlow.emit(
        value = ContactEvent.ChannelAdded(
            contactId = contactId
        )
    )
}
