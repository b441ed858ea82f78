/*
 * Passes a failure's error body, unchanged, to emitErrorMessage.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.data.network.Result

@Suppress("unused")
private suspend fun IntegrationsListViewModel.integrationsSlackStatusCoroutine(errorResult: Result.Failure) {
    emitErrorMessage(errorResult.errorBody)
}
