package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

/** Handles contacts query change. */
class ContactsQueryChangeHandler(
    val contactsViewModel: ContactsViewModel,
) : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<TextFieldValue, Unit> {
    /** Passes the changed query to the view model. */
    public override fun invoke(query: TextFieldValue) {
        // Fires on every edit of the query, with no debounce here.
        contactsViewModel.onSearch(query)
    }
}
