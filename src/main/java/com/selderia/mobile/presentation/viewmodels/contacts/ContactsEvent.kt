/*
 * One-off events emitted by the contacts screen model; ShowSnackBarMessage carries a nullable
 * string resource id rather than text.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

sealed class ContactsEvent {
    object Refreshed : ContactsEvent()
    data class Error(val message: String) : ContactsEvent()
    object Dismissed : ContactsEvent()
    object Loaded : ContactsEvent()
    data class ShowSnackBarMessage(val messageResourceId: Int?) : ContactsEvent()
}
