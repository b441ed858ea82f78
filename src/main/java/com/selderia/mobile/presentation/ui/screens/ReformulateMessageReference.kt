/*
 * Adapts MessageReformulationViewModel.reformulateMessage into a (String) -> Unit object, passing
 * each received string straight through.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel

internal class ReformulateMessageReference(private val receiver: MessageReformulationViewModel) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.reformulateMessage(p1)
    }
}
