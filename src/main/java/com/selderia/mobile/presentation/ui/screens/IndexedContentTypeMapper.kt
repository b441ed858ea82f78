package com.selderia.mobile.presentation.ui.screens

// Maps a positional index to its list item's content type.
class IndexedContentTypeMapper<T : Any, R>(
    private val contentType: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the list.
     */
    override fun invoke(index: Int): R = contentType(items[index])
}
