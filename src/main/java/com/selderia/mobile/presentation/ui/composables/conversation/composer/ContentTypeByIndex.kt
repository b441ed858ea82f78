/*
 * Maps a lazy-list index to a content type by passing items[index] to contentType; a non-Number
 * argument or an out-of-range index throws.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import kotlin.jvm.internal.Lambda

class ContentTypeByIndex(
	private val contentType: (Any?) -> Any?,
	private val items: List<Any?>,
) : Lambda<Any?>(1), (Any?) -> Any? {
	override operator fun invoke(p1: Any?): Any? {
		val index = (p1 as Number).toInt()
		return contentType(items[index])
	}
}
