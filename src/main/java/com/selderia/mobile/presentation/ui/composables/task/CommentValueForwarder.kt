package com.selderia.mobile.presentation.ui.composables.task

import G0.G_2

/**
 * Passes each new comment value straight to the callback, unchanged.
 */
internal class CommentValueForwarder(
    private val onEditedCommentValueChange: (G_2) -> Unit
) : (G_2) -> Unit {
    override fun invoke(newVal: G_2) {
        onEditedCommentValueChange(newVal)
    }
}
