package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

/** Handles contacts query change. */
class ContactsQueryChangeHandler(
    val contactsViewModel: ContactsViewModel,
) : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<G0.G_2, Unit> {
    /** Passes the changed query to the view model. */
    public override fun invoke(query: G0.G_2) {
        // Fires on every edit of the query, with no debounce here.
        contactsViewModel.onSearch(query)
    }
}
