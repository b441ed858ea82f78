/*
 * Answers authentication challenges from OkHttp by exchanging the stored refresh token for a new
 * access token. It returns the failed request with a fresh Bearer header, or null to stop
 * retrying. authenticate first counts prior responses to cap retries, then blocks on coroutines to
 * read preferences and call the token API. When the refresh succeeds but carries no token, it
 * unregisters the device's FCM token for the user's tenant. Only once that succeeds does it clear
 * preferences and the database and restart MainActivity.
 */
package com.selderia.mobile.data.network.utils

import com.selderia.mobile.data.local.preferences.accessTokenFlow
import com.selderia.mobile.data.local.preferences.fcmTokenFlow
import com.selderia.mobile.data.local.preferences.userJsonFlow
import com.selderia.mobile.data.local.preferences.saveAccessToken
import com.selderia.mobile.data.local.preferences.saveRefreshToken

import android.content.Context
import android.content.Intent
import android.util.Log
import api.AuthApi2
import api.TokenBody
import app.interaction.TokenResponse
import com.google.firebase.messaging.FirebaseMessaging
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.presentation.ui.activities.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * to authenticate request when get response with 401 got with [UnauthorizedResponseInterceptor]
 * add header to the failed request and retry the request
 * @param userPreferences  preferences of the app to access access token and refresh token
 * @param tokenApi  api to get new access token if expired
 * @param dataBase  to clear database while logout
 * @param context to start main activity while session expire or user logout
 */
class TokenAuthenticator(
    private val userPreferences: UserPreferences,
    private val tokenApi: AuthApi2,
    private val dataBase: DataBase,
    private val context: Context
) : BaseRepository(),
    Authenticator {
    /**
     * Reads the current refresh token, sending an empty string when none is stored, and returns
     * the API outcome as a Result through safeApiCall from BaseRepository.
     */
    private suspend fun getUpdatedToken(): Result<TokenResponse> {
        val refreshToken = userPreferences.refreshTokenFlow.first() ?: ""
        return safeApiCall { tokenApi.refreshToken(TokenBody(refreshToken)) }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        Log.d(TAG, "authenticate: called ${response.request.body}")
        // counts this response and every prior one, starting from 1
        var responseCount = 1
        var currentResponse: Response? = response
        while (currentResponse != null) {
            responseCount++
            currentResponse = currentResponse.priorResponse
        }
        Log.d(TAG, "responseCount: $responseCount ")

        // A first 401 gives 2, the response plus the starting 1. If the retried request also gets
        // 401, its prior response makes 3 and the method returns null, so at most one refresh is
        // tried per call chain.
        if (responseCount >= 3) {
            return null
        }

        // OkHttp calls authenticate synchronously, so runBlocking holds the calling thread until
        // preferences are read and the refresh call returns.
        return runBlocking {
            val token = userPreferences.accessTokenFlow().first()
            // No stored access token means no session, so null is returned and the 401 reaches the
            // caller without a refresh attempt.
            if (token == null)
                null
            else getUpdatedToken().let {
                if (it is Result.Success) {
                    val newToken = it.value.token
                    if (newToken == null || newToken.isBlank()) {
                        // no new access token: unregister the FCM token and log the user out
                        val tokenFCM = callbackFlow {
                            val token = userPreferences.fcmTokenFlow().first()
                            if (token?.length == 0) {
                                FirebaseMessaging.getInstance().token.addOnCompleteListener { fcmToken ->
                                    trySend(fcmToken.result)
                                }
                            } else {
                                trySend(token)
                            }
                            awaitClose { }
                        }.first()
                        val user = userPreferences.userJsonFlow().first()
                        val tenantId = user?.data?.tenantId
                        // Without an FCM token or a tenant id, neither the server call nor the
                        // local cleanup happens.
                        if (null == tokenFCM || null == tenantId) {
                            return@runBlocking null
                        }
                        // Local data is cleared and MainActivity restarted only if the delete call
                        // succeeds; the empty second lambda ignores failure.
                        safeApiCall {
                            tokenApi.deleteTenantToken(
                                token = tokenFCM,
                                tenantId = tenantId
                            )
                        }.handle(
                            {
                                // Both clears run in separate coroutines that are not awaited, so
                                // they may still be running when the activity starts.
                                GlobalScope.launch {
                                    userPreferences.clear()
                                }
                                GlobalScope.launch {
                                    dataBase.clearDataBase()
                                }
                                val nx = Intent(context, MainActivity::class.java)
                                // NEW_TASK is needed to start an activity from a non-activity
                                // context; CLEAR_TOP removes activities above an existing
                                // MainActivity.
                                nx.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                nx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(nx)
                            }, {})
                        return@runBlocking null
                    } else {
                        Log.d(TAG, "authenticate: ")
                        // Both tokens are saved before the retry so later requests and the next
                        // refresh use the new pair. header replaces any existing Authorization
                        // value instead of adding a second one.
                        userPreferences.saveAccessToken(newToken)
                        userPreferences.saveRefreshToken(it.value.refreshToken)
                        return@runBlocking response.request.newBuilder()
                            .header("Authorization", "Bearer $newToken").build()
                    }
                } else {
                    // A failed refresh call returns null, so the 401 response goes back to the
                    // caller.
                    Log.d("authenticate", "authenticate: failed")
                    null
                }
            }
        }

    }

    companion object {
        private const val TAG = "TokenAuthenticator"
    }

}
