/*
 * Wraps the contacts upload in a no-argument function object that can be passed straight to a
 * button's onClick.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel

/** Calls [ImportDeviceContactsViewModel.uploadContacts]. */
class ImportContactsAction(
    private val importDeviceContactsViewModel: ImportDeviceContactsViewModel
) : () -> Unit {
    /**
     * Each call triggers a separate upload; nothing here prevents repeated calls.
     */
    override fun invoke() = importDeviceContactsViewModel.uploadContacts()
}
