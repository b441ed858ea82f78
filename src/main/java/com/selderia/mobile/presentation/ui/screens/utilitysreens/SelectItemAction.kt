/*
 * Function object that removes the given contact from the view model when invoked. The contact is
 * bound at construction, so each row can get its own instance.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.Contact

class SelectItemAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val item: Contact
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.removeContact(item)
    }
}
