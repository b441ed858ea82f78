/*
 * Function object that, when invoked, passes its contact to the view model's removeContact. The
 * contact is fixed when the object is created.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.Contact

class SelectOptionAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val item: Contact
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.removeContact(item)
    }
}
