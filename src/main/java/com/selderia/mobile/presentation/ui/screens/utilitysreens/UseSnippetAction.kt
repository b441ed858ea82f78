/*
 * Click handler for the use-snippet button. It first stores the message captured when it was built
 * as the snippet template text, then shows the new-message view model's IdleState bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class UseSnippetAction(
    private val snippetsViewModel: SnippetsViewModel,
    private val message: String,
    private val newMessageViewModel: NewMessageViewModel,
) : () -> Unit {
    override fun invoke() {
        snippetsViewModel.setSnippetTemplateText(message)
        newMessageViewModel.showBottomSheetType(ScreenState.IdleState)
    }
}
