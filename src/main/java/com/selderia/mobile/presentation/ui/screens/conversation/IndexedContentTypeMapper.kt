/*
 * Adapts a per-comment content-type function to the index-based form that lazy lists expect by
 * first looking up items[index].
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import app.interaction.comment.InteractionComment

class IndexedContentTypeMapper(
    private val contentType: (InteractionComment) -> Any?,
    private val items: List<InteractionComment>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
