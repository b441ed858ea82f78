/*
 * Refreshes the session: reads the stored refresh token, exchanges it through the token API inside
 * safeApiCall, stores the new access token, and returns the response's refresh token.
 */
package com.selderia.mobile.data.repositories
import com.selderia.mobile.data.local.preferences.saveAccessToken
import com.selderia.mobile.data.local.preferences.getRefreshToken

import api.AuthApi2
import api.TokenBody
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import repositories.VersionApi
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody
import app.interaction.TokenResponse

class TokenRepository(
    private val tokenApi: AuthApi2,
    private val userPreferences: UserPreferences,
) : BaseRepository(), VersionApi {

    override suspend fun refreshToken(): Result<String> {
        val refreshToken = userPreferences.getRefreshToken().first()
        // A missing or blank refresh token fails at once with code 400, and no request is made.
        if (refreshToken.isNullOrBlank()) return Result.Failure(errorCode = 400, errorBody = null)


        // Failures from safeApiCall are passed through unchanged.
        return safeApiCall { tokenApi.refreshToken(TokenBody(refreshToken)) }.let { PostResponse ->
            when (PostResponse) {
                is Result.Success<TokenResponse> -> {
                    val token = PostResponse.value.token
                    // A success whose token is blank is turned into a Failure carrying the
                    // response status and its field errors as the body.
                    if (token.isNullOrBlank()) {
                        Result.Failure(
                            errorCode = PostResponse.value.status, errorBody = ResponseBody.create(null, PostResponse.value.fieldErrors.toString())
                        )
                    } else {
                        userPreferences.saveAccessToken(token)
                        Result.Success(PostResponse.value.refreshToken)
                    }
                }
                is Result.Failure -> PostResponse
            }
        }
    }
}
