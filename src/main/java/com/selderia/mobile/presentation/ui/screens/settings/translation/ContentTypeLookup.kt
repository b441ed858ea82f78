/*
 * Maps a list index to the content type that contentType gives for the item at that index.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

private class ContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
