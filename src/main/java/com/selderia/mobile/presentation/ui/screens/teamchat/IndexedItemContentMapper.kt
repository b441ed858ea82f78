/*
 * Turns a list index into a content type by applying contentType to items[index]. It throws if
 * index is out of range.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

internal class IndexedItemContentMapper(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
