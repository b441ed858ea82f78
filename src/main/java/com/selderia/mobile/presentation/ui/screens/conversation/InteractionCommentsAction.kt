/*
 * Adapts postInteractionComment on the held view model to a () -> Unit, so it can serve as a click
 * handler.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

internal class InteractionCommentsAction(
    private val viewModel: InteractionCommentsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.postInteractionComment()
    }
}
