/*
 * Function object that, when invoked, makes the view model remove the phone number passed in as
 * item. Building it has no side effect.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class InsertTemplateAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val item: String
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.removePhoneNumber(item)
    }
}
