/*
 * Storing a picked phone number in the view model also clears the shared exposed flag.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class DismissAfterSelectHandler(
    private val newMessageViewModel: NewMessageViewModel,
    private val exposed: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(selection: String) {
        newMessageViewModel.selectPhoneNumber(number = selection)
        // The flag is cleared only after selectPhoneNumber has returned.
        exposed.value = false
    }
}
