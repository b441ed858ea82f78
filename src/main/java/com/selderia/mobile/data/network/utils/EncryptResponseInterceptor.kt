/*
 * Builds a copy of each request with the header added; addHeader appends, so an existing
 * Encrypt-Response header would be kept alongside it.
 */
package com.selderia.mobile.data.network.utils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * adds the "Encrypt-Response" header to every request
 */

class EncryptResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request().newBuilder()
            .addHeader("Encrypt-Response", "true").build()
        return chain.proceed(request)
    }

}
