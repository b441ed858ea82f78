/*
 * Upload result: success, or a failure whose message falls back to a fixed default text.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

sealed class ContactsUploadState {
    object ContactsUploadSucceeded : ContactsUploadState()
    data class ContactsUploadFailed(val message: String = "Contact Import Error") :
        ContactsUploadState()
}
