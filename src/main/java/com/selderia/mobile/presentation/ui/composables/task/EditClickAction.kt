/*
 * Click handler that hands a comment's content items and id to the edit callback, then closes the
 * menu by clearing expanded.
 */
package com.selderia.mobile.presentation.ui.composables.task

import android.util.Log
import androidx.compose.runtime.MutableState
import app.activity.Activity2
import app.ixletia.IxleTiaContentItem

internal class EditClickAction(
    private val onEditClicked: (List<IxleTiaContentItem>, Int) -> Unit,
    private val item: Activity2,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        // commentId must be non-null here or the !! throws, while a null comment list becomes an
        // empty list.
        onEditClicked(item.comment.orEmpty(), item.commentId!!)
        expanded.value = false
    }
}
