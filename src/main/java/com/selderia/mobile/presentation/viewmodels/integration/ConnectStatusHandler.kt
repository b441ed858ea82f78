/*
 * Handles a link-status result by clearing the loading flag and storing the negated Boolean as the
 * linked state.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import com.selderia.mobile.data.network.Result

class ConnectStatusHandler(private val model: ConnectIntegrationViewModel) : (Result.Success<*>) -> Unit {
	override fun invoke(result: Result.Success<*>) {
		ConnectIntegrationViewModel.loadingState(model).value = false
		// The value must be a Boolean; true stores false.
		ConnectIntegrationViewModel.linkedState(model).value = !(result.value as Boolean)
	}
}
