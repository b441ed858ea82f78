/*
 * Maps a list index to contentType of that item; out-of-range indexes throw.
 */
package com.selderia.mobile.presentation.ui.screens.settings

internal class ItemContentMapper<T, R>(private val contentType: (T) -> R, private val items: List<T>) : (Int) -> R {
	override fun invoke(index: Int) = contentType(items[index])
}
