/*
 * Builds a callback that, when invoked, removes the channel at the captured index through the view
 * model.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

internal fun AddContactRemoveContactAction(
    addContactViewModel: AddContactViewModel,
    index: Int,
): () -> Unit = {
    addContactViewModel.removeChannel(index)
}
