/*
 * Maps a numeric position to whatever contentType returns for the item at that position.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

class ItemContentMapper2(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A non-Number argument throws ClassCastException, and a fraction is truncated, so 2.7
        // becomes 2.
        val it: Int = (p1 as Number).toInt()
        return contentType(items[it])
    }
}
