/*
 * Wraps a successful link result and, when invoked, emits it as an OpenLink event into the view
 * model's event flow.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import com.selderia.mobile.data.network.Result

internal class HandleConnectLinkCoroutine(
    private val viewModel: ConnectIntegrationViewModel,
    private val success: Result.Success<String>
) {
    suspend operator fun invoke() {
        viewModel._eventFlow.emit(ConnectEvent.OpenLink(success.value))
    }
}
