/*
 * Import status: idle, done, or an error carrying its message text.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

sealed class ContactsImportState {
    object ImportIdle : ContactsImportState()
    object ImportDone : ContactsImportState()
    data class ImportError(val message: String) : ContactsImportState()
}
