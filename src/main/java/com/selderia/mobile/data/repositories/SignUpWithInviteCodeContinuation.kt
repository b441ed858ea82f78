/*
 * Turns a successful invite-code sign-up response into a stored session. It saves the tokens,
 * waits two seconds, then saves the user, logs the sign-up to analytics and clears the invite-code
 * and session flags. It returns the original result.
 */
package com.selderia.mobile.data.repositories

import app.interaction.ApiResponse
import app.interaction.LoginResult
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.delay

internal class SignUpWithInviteCodeContinuation(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(
        result: Result.Success<ApiResponse<LoginResult>>
    ): Result<ApiResponse<LoginResult>>
    {
        if (result.value.status == 200) {
            val accessToken = result.value.results?.token
            val refreshToken = result.value.results?.refreshToken
            val userData = result.value.results?.user
            // If the token, refresh token or user is null, nothing is saved and a Failure with no
            // error body or code is returned. A non-200 status gives the same Failure.
            if (accessToken != null
                && refreshToken != null
                && userData != null
            ) {

                authRepository.saveTokensToDataStore(
                    accessToken = accessToken,
                    refreshToken = refreshToken
                )

                delay(2000L)
                authRepository.saveUserToDataStoreAndAnalytics(user = userData)
                authRepository.analyticsManager.logSignUp()
                authRepository.userPrefs.setInviteCodeFlag(false)
                authRepository.userPrefs.setSessionFlag(false)
            } else {
                return Result.Failure(isNetworkError = false, errorBody = null, errorCode = null)
            }
            return result
        } else {
            return Result.Failure(isNetworkError = false, errorBody = null, errorCode = null)
        }
    }
}
