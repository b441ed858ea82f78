package com.selderia.mobile.presentation.ui.screens.tasks

import kotlin.jvm.internal.Lambda

// Looks up the item at the given index and yields no value for it.
class ItemLookupFunction(private val items: List<Any>) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range i even though the result is discarded.
     */
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
