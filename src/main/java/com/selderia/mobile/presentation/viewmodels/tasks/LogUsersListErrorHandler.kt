/*
 * Function object that logs the error body of a failed users-list result at error level.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import android.util.Log
import com.selderia.mobile.data.network.Result

object LogUsersListErrorHandler : (Result.Failure) -> Unit {
    override fun invoke(res: Result.Failure) {
        Log.e("TaskDetailsViewModel", "GetUsersListUseCase: ${res.errorBody} ")
    }
}
