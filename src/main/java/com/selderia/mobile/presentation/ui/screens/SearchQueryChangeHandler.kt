/*
 * Handles each search text change by storing the query in the shared input state, then passing the
 * same query to the device-contact import view model for filtering.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel

internal class SearchQueryChangeHandler(
    private val searchInputState: MutableState<String>,
    private val importDeviceContactsViewModel: ImportDeviceContactsViewModel
) : Function1<String, Unit> {
    
    override fun invoke(query: String) {
        searchInputState.value = query
        importDeviceContactsViewModel.filterContacts(query)
    }
}
