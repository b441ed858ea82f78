/*
 * Adapts an item-based content type function to an index-based one by first fetching the item at
 * that index.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

class ItemContentAdapter(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(indexedContentTypeMapper: Int): Any? {
        return contentType.invoke(items[indexedContentTypeMapper])
    }
}
