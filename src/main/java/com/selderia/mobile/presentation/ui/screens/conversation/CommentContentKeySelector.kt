/*
 * Supplies each comment's own key as its lazy-list item key, through IndexedKeyMapper.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import app.interaction.comment.InteractionComment

object CommentContentKeySelector : (InteractionComment) -> Any {
    override fun invoke(comment: InteractionComment): Any {
        return comment.key
    }
}
