/*
 * Captures one tag, so a no-argument callback can ask the new message view model to remove that
 * tag.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

internal class NewMessageTagAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val tag: String
) : Function0<Unit> {
    
    override fun invoke() {
        newMessageViewModel.removeTag(tag)
    }
}
