/*
 * Passes each request on and, when the response code is 403, overwrites the private code field of
 * the returned Response with 401 by reflection. If reflection throws, the error is logged and the
 * response goes back unchanged with 403. Every other code passes through untouched.
 */
package com.selderia.mobile.data.network.utils

import android.util.Log
import java.lang.reflect.Field
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * rewrites a 403 response code to 401 through reflection
 * so that [TokenAuthenticator] is called to refresh the expired token
 */

class UnauthorizedResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response =
            chain.proceed(request)

        Log.d(
            "UnauthorizedInterceptor",
            "isUnauthorizedResponse: ${response.isSuccessful} ${response.code}"
        )

        if (response.code == 403) {
            try {
                val headerField: Field = Response::class.java.getDeclaredField("code")
                headerField.isAccessible = true
                headerField.set(response, 401)
                Log.d("UnauthorizedInterceptor", "intercept: ${response.code}")

            } catch (e: Exception) {
                Log.e("UnauthorizedInterceptor", "intercept: Error", e)
            }
        }
        return response
    }

}
