/*
 * Turns an item-based content-type function into an index-based one by calling it on items[index].
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class IndexedItemContentMapper(
    private val contentType: (Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
