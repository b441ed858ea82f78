/*
 * Handles a failed connect-link request: it clears the loading flag and launches an error message
 * built from the failure's error body, with a generic fallback text.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.launch

class ConnectLinkSuccessHandler(private val model: ConnectIntegrationViewModel) : (Result.Failure) -> Unit {
	override fun invoke(failure: Result.Failure) {
		ConnectIntegrationViewModel.loadingState(model).value = false
		model.viewModelScope.launch { model.emitErrorMessage(failure.errorBody, "Error, Please try again") }
	}
}
