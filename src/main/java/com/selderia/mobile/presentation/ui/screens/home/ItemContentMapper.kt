/*
 * Turns a list index into a lazy-list content type by applying contentType to the item at that
 * index.
 */
package com.selderia.mobile.presentation.ui.screens.home

class ItemContentMapper<T, R>(
    private val contentType: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    override fun invoke(index: Int): R = contentType(items[index])
}
