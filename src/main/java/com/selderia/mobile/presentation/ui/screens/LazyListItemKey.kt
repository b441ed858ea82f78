/*
 * Maps a list index to its item's key; out-of-range indexes throw.
 */
package com.selderia.mobile.presentation.ui.screens

internal class LazyListItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
