/*
 * Adapts TaskDetailsViewModel.onInlineTextChanged into a TextFieldValue callback, so every edit,
 * including selection changes, reaches the view model.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class TaskDetailsRefFunction(private val taskViewModel: TaskDetailsViewModel) : (TextFieldValue) -> Unit {

    override fun invoke(query: TextFieldValue) {
        taskViewModel.onInlineTextChanged(query)
    }
}
