package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.ContactTag

// Search-result handler that selects a suggested tag on the compose screen.
class SelectSearchItemAction(
    private val newMessageViewModel: NewMessageViewModel,
    private val it: ContactTag,
) : () -> Unit {
    /**
     * Selects only the tag text of the chosen contact tag.
     */
    override fun invoke() {
        newMessageViewModel.selectTag(it.tag)
    }
}
