/*
 * Returns a text-change callback that passes each new string straight to the view model's
 * setMessage.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

fun NewMessageTextChangeAction(newMessageViewModel: NewMessageViewModel): (String) -> Unit {
    return {
        newMessageViewModel.setMessage(it)
    }
}
