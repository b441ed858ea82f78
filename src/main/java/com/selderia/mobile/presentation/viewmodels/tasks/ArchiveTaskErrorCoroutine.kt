/*
 * Shows an error built from the failure's error body with a fixed retry message.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.data.network.Result

internal suspend fun EditTaskViewModel.archiveTaskErrorCoroutine(it: Result.Failure) {
    showError(
        body = it.errorBody,
        msg = "Error, Please try again"
    )
}
