/*
 * Function object that passes each received string to the view model's setMessage wherever a
 * (String) -> Unit callback is expected.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class ViewModelStringForwarder(private val receiver: NewMessageViewModel): (String) -> Unit {
    override fun invoke(message: String) {
        receiver.setMessage(message)
    }
}
