/*
 * Turns an index into a content type: it fetches the item at that index from the list and passes
 * it to the given mapper, so an index outside the list throws.
 */
package com.selderia.mobile.presentation.ui.screens

class IndexedContentTypeMapper2(private val contentType: (Any?) -> Any?, private val collection: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = collection[index]
        return contentType(item)
    }
}
