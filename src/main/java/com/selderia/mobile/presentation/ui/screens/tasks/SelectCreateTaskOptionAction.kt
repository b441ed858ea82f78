/*
 * Handles the choice of a user from the options. It logs the selection, stores that user as the
 * task's assigned user, and then sets the shared exposed flag to false.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import androidx.compose.runtime.MutableState
import app.model2.User
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel

class SelectCreateTaskOptionAction(
    private val createTaskViewModel: CreateTaskViewModel,
    private val option: User,
    private val returnExposed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        createTaskViewModel.setAssignedUser(option)
        returnExposed.value = false
    }
}
