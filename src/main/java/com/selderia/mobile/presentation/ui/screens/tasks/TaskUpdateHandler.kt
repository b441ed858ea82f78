package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue as G_2
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

/**
 * Sends every text change straight to the view model, which holds the field's value.
 */
class TaskUpdateHandler(private val taskViewModel: TaskDetailsViewModel) : (G_2) -> Unit {
  override fun invoke(newVal: G_2) {
    taskViewModel.updateTextValue(newVal)
  }
}
