/*
 * Function object that, when invoked, asks the view model to remove the phone number held in item.
 * Constructing it does nothing until it is called.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class InsertSuggestionAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val item: String
) : () -> Unit {
    override fun invoke() {
        newMessageViewModel.removePhoneNumber(item)
    }
}
