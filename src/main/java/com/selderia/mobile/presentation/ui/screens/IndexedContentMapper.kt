/*
 * Maps a list index to a content type by applying contentType to that element; the index must be
 * within items.
 */
package com.selderia.mobile.presentation.ui.screens

internal class IndexedContentMapper<T, R>(
    private val contentType: (T) -> R,
    private val items: List<T>
) : (Int) -> R {
    override fun invoke(index: Int): R {
        return contentType(items[index])
    }
}
