/*
 * Click handler that logs, then sets showDeleteCommentDialog to true, and it never sets it back to
 * false.
 */
package com.selderia.mobile.presentation.ui.composables.task

import android.util.Log
import androidx.compose.runtime.MutableState

internal class ShowDeleteDialogAction(
    private val showDeleteCommentDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        showDeleteCommentDialog.value = true
    }
}
