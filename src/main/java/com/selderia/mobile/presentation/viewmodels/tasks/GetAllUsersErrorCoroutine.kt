/*
 * Emits an error event with the failure's error body and a fixed retry message when loading users
 * fails.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.data.network.Result

internal suspend fun CreateTaskViewModel.getAllUsersErrorCoroutine(it: Result.Failure) {
    emitErrorEvent(
        errorResponse = it.errorBody,
        message = "Error, Please try again"
    )
}
