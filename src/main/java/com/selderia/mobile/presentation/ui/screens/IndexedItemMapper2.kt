/*
 * Maps a list index to the contentType result for the item at that index.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

class IndexedItemMapper2(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>): Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws.
        return contentType.invoke(items[index])
    }
}
