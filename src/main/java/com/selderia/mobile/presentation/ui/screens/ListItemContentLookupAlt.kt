/*
 * Maps a lazy list index to a content type by applying contentType to that item.
 */
package com.selderia.mobile.presentation.ui.screens

class ListItemContentLookupAlt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : Function1<@ParameterName(name = "index") Int, Any?> {
    override operator fun invoke(index: Int) = contentType(items[index])
}
