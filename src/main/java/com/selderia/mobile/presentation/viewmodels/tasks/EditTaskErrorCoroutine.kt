/*
 * Shows the failure's error body with a generic retry message through the view model.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.data.network.Result

class EditTaskErrorCoroutine(
    private val viewModel: EditTaskViewModel,
    private val res: Result.Failure
) {
    suspend operator fun invoke() {
        viewModel.showError(res.errorBody, "Error, Please try again")
    }
}
