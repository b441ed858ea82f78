/*
 * Turns an item-based content-type function into an index-based one by passing items[index] to
 * contentType.
 */
package com.selderia.mobile.presentation.ui.screens

class IndexedItemMapper3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
