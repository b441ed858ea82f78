/*
 * Runs the logout use case and reacts to each Boolean it emits. On true it records the logout
 * analytics event, sends OpenTeam to the UI and then disconnects the socket. On false it sends
 * OpenSettings.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

class LogoutCoroutine(private val model: HomeViewModel) {
    class LogoutCollector(private val model: HomeViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleLogoutResult(value)
        }

        private suspend fun handleLogoutResult(isLoggedOut: Boolean) {
            Log.d("HomeViewModel", "logout: ")
            if (isLoggedOut) {
                model.trackAnalyticsEventUseCase.trackEvent(AnalyticsEvent.LOGOUT)
                model.eventChannel.emit(HomeUiEvent.OpenTeam)
                // The socket is disconnected only after the OpenTeam event has been emitted.
                model.socketService.disconnect()
            } else {
                model.eventChannel.emit(HomeUiEvent.OpenSettings)
            }
        }

    }
    suspend fun run() {
            model.logoutUseCase.invoke()
                .collect(LogoutCollector(model))
    }
}
