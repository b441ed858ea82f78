package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.runtime.snapshots.SnapshotStateList
import models.Snippet

/**
 * Maps the list index to the content type of a [Snippet].
 */
class ItemIndexMapper(
    private val contentType: (Snippet) -> Any?,
    private val items: SnapshotStateList<Snippet>,
) : (Int) -> Any? {
    /**
     * Reads the list at call time, so an index that is out of range after the list shrinks throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
