/*
 * Wraps a text-field value callback in a class that passes each new TextFieldValue on unchanged.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.ui.text.input.TextFieldValue

internal class CommentValueForwarder(
    private val onEditedCommentValueChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(newVal: TextFieldValue) {
        onEditedCommentValueChange(newVal)
    }
}
