/*
 * Reports a failed selected-channel request by passing the failure's error body to the view
 * model's error emitter.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import com.selderia.mobile.data.network.Result

private class HandleSelectedChannelResponseContinuation(
    private val viewModel: SlackSettingsViewModel,
    private val failure: Result.Failure
) {
    suspend fun run() {
        val errorBody = failure.errorBody
        viewModel.emitErrorFromBody(errorBody)
    }
}
