/*
 * Same index-to-content-type mapping: applies contentType to the item at index, and throws when
 * index is outside items.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

internal class IndexedItemContentMapperCopy(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
