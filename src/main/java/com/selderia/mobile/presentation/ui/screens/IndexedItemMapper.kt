package com.selderia.mobile.presentation.ui.screens

/**
 * A function to map an index to a specific content type.
 */
internal class IndexedItemMapper<T, R>(
    private val contentType: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    /**
     * Throws IndexOutOfBoundsException if index is outside items; indices must come from this same
     * list.
     */
    override fun invoke(index: Int): R = contentType(items[index])
}
