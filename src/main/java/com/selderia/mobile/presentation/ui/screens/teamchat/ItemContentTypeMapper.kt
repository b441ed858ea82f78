/*
 * Maps a list index to the content type the given function assigns that item.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

internal class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
