/*
 * Fetches a token from the auth repository and, on success, registers for voice calls with it and
 * the stored user phone. Failures are only logged.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.first

class RefreshTwilioTokenCoroutine(
    private val model: AuthViewModel,
) {

    suspend fun run() {
        val response = model.authRepository.getTwilioToken()
        when (response) {
            is Result.Success -> {
                Log.d("AuthViewModel", "refreshTwilioToken: success")

                val userPhoneFlow = model.authRepository.getUserPhoneFlow()
                // first() takes only the current phone value, suspending until the flow emits one.
                // A null value skips registration.
                val user = userPhoneFlow.first()
                if (user != null) {
                    model.authRepository.registerForVoiceCalls(response.value, user)
                }
            }

            is Result.Failure -> {
                Log.d("AuthViewModel", "refreshTwilioToken: failed ")
            }
        }
    }
}
