/*
 * Turns an item key function into an index key function, and an out-of-range index throws from the
 * list lookup.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

class ListKeySelector(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(indexedKeySelector: Int): Any? {
        return key.invoke(items[indexedKeySelector])
    }
}
