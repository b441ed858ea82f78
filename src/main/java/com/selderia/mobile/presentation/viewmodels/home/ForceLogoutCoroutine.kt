/*
 * Starts a full logout for every user-deleted event from the socket service. run suspends for as
 * long as that event flow stays open.
 */
package com.selderia.mobile.presentation.viewmodels.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ForceLogoutCoroutine(private val model: HomeViewModel) {
    class ForceLogoutCollector(private val model: HomeViewModel) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            Log.d("HomeViewModel", "Logout flow : ")
            // Launching instead of calling LogoutCoroutine directly lets emit return at once, so a
            // slow logout does not hold up later events.
            model.viewModelScope.launch(Dispatchers.IO) {
                LogoutCoroutine(
                    model
                ).run()
            }
        }
    }

    suspend fun run() {
        model.socketService.userDeletedEvents().collect(ForceLogoutCollector(model))
    }
}
