/*
 * Adds bearer-token, device and app-version headers to each outgoing OkHttp request, reading the
 * stored token synchronously from the preferences flow.
 */
package com.selderia.mobile.di.modules

import com.selderia.mobile.data.local.preferences.UserPreferences
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationHeaderInterceptor(private val userPreferences: UserPreferences) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var ongoingRequest = chain.request()
        // intercept is not a suspend function, so runBlocking holds the OkHttp thread until the
        // token flow yields its first value.
        val token = runBlocking(EmptyCoroutineContext) {
            return@runBlocking userPreferences.authTokenFlow.first()
        }
        // Signed out (no token stored): the request goes out as it is, with no Authorization header.
        if (token == null) return chain.proceed(ongoingRequest)
        // addHeader appends, so a request already carrying these headers gets duplicates.
        ongoingRequest = ongoingRequest.newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("device", "android")
            .addHeader("X-App-Version", "167")
            .build()

        return chain.proceed(ongoingRequest)
    }
}
