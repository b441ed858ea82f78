/*
 * Ends a failed login: loading is hidden first, then the failure is passed to emitErrorEvent.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import com.selderia.mobile.data.network.Result

class LoginUserErrorCoroutine(
    private val model: CreateUserFromInviteViewModel,
) {
    suspend fun run(response: Result.Failure) {
        model.hideLoading()
        model.emitErrorEvent(response)
    }
}
