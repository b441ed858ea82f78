/*
 * Turns a list index into the key of the comment at that index, for lazy-list item keys.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import app.interaction.comment.InteractionComment

class IndexedKeyMapper(
    private val key: (InteractionComment) -> Any,
    private val items: List<InteractionComment>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
