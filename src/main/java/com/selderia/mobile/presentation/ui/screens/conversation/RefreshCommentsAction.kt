/*
 * Click callback that asks the given view model to load the selected interaction's comments again.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

class RefreshCommentsAction(
    private val viewModel: InteractionCommentsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadSelectedInteractionComments()
    }
}
