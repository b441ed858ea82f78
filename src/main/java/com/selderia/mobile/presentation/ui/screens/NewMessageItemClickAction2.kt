/*
 * Click callback for a selected contact chip that calls removeContact on the view model for the
 * contact it was built with.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.Contact
import kotlin.jvm.internal.Lambda

class NewMessageItemClickAction2(
    private val newMessageViewModel: NewMessageViewModel,
    private val item: Contact,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        newMessageViewModel.removeContact(item)
    }
}
