/*
 * Passes each new title string from the create-task input straight to the view model's title
 * setter.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel

class CreateTaskTextChangeHandler(private val createTaskViewModel: CreateTaskViewModel) :
    (String) -> Unit {
    override fun invoke(newValue: String) {
        createTaskViewModel.setTitle(newValue)
    }
}
