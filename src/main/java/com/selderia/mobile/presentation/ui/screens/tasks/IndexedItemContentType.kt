package com.selderia.mobile.presentation.ui.screens.tasks

// Maps an item index to the content type of the item at that index.
internal class IndexedItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must be below the size of the captured list, or the lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
