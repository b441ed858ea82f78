/*
 * Forwards each new text field value unchanged to the given callback, so it can serve as an
 * onValueChange handler.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue

internal class DescriptionChangeHandler(
    private val onDescriptionChanged: (TextFieldValue) -> Unit,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        onDescriptionChanged(newValue)
    }
}
