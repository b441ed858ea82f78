/*
 * Handles a successful connect-link request: it clears the loading flag, then hands a non-null
 * value to HandleConnectLinkCoroutine or emits an invalid-link error when the value is null.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.launch

class ConnectLinkResultHandler(private val model: ConnectIntegrationViewModel) : (Result.Success<*>) -> Unit {
	override fun invoke(result: Result.Success<*>) {
		ConnectIntegrationViewModel.loadingState(model).value = false
		if (result.value != null) {
			// Both branches launch in viewModelScope, so the follow-up work ends when the view
			// model is cleared.
			model.viewModelScope.launch { HandleConnectLinkCoroutine(model, result as Result.Success<String>).invoke() }
		} else {
			model.viewModelScope.launch { model.emitErrorMessage(null, "Connection Link is not Valid") }
		}
	}
}
