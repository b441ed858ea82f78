/*
 * Turns an item-based content-type function into an index-based one by looking up items[index]; an
 * out-of-range index throws.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

fun IndexedContentType(contentType: (Any?) -> Any?, items: List<Any?>): (Int) -> Any? = { index ->
    contentType(items[index])
}
