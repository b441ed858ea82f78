/*
 * Contact events: a channel added under a contact id, or an error message.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

sealed class ContactEvent {
    data class ChannelAdded(val contactId: String) : ContactEvent()

    data class Error(val message: String) : ContactEvent()
}
