package com.selderia.mobile.presentation.ui.screens.home

import chat.recent.RecentInteraction

/**
 * Content-type lookup for a lazy list of recent interactions, returning one shared type for all
 * rows.
 */
class HomeItemsIndexer(private val items: List<RecentInteraction>) :
    (Int) -> Any? {
    // Every item shares the same (null) content type
    override fun invoke(index: Int): Any? {
        // Indexing still runs so an out-of-range index throws IndexOutOfBoundsException instead of
        // quietly yielding a type.
        items[index]
        return null
    }
}
