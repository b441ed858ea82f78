/*
 * Adapts CreateTaskViewModel.onDescriptionChanged into a TextFieldValue callback, so each edit of
 * the field reaches the view model.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel

class CreateTaskRefFunction(private val taskViewModel: CreateTaskViewModel) : (TextFieldValue) -> Unit {

    override fun invoke(query: TextFieldValue) {
        taskViewModel.onDescriptionChanged(query)
    }
}
