/*
 * Click callback bound to one phone number string. Calling it asks NewMessageViewModel to remove
 * that number.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class NewMessageItemClickAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val item: String,
) :
    () -> Unit {
    override fun invoke() {
        newMessageViewModel.removePhoneNumber(item)
    }

}
