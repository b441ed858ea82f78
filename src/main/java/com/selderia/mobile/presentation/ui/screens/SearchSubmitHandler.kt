/*
 * Callback taking a channel id: it marks that channel as the user's selection in the new-message
 * view model, then clears the exposed flag.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlin.jvm.internal.Lambda

class SearchSubmitHandler(private val newMessageViewModel: NewMessageViewModel, private val exposed: MutableState<Boolean>): Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(id: String) {
        newMessageViewModel.setUserSelectedChannel(id)
        exposed.value = false
    }
}
