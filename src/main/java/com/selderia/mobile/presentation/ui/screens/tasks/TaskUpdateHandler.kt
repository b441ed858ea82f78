/*
 * Forwards every text-field value change to the task details view model, so an instance can be
 * passed wherever an onValueChange callback is expected.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class TaskUpdateHandler(private val taskViewModel: TaskDetailsViewModel) : (TextFieldValue) -> Unit {
  override fun invoke(newVal: TextFieldValue) {
    taskViewModel.updateTextValue(newVal)
  }
}
