/*
 * Turns a per-item content-type function into an index lookup on items; an index outside the list
 * throws.
 */
package com.selderia.mobile.presentation.ui.screens

internal class ItemContentMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
