/*
 * Looks up the item at an index and returns contentType applied to it.
 */
package com.selderia.mobile.presentation.ui.screens.home

class IndexedContentMapper(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
