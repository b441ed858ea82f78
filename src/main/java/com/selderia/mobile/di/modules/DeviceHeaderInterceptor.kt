/*
 * Tags every request with device and appVersion headers, with no token or authorization header.
 */
package com.selderia.mobile.di.modules

import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder()
            .addHeader("device", "android")
            .addHeader("appVersion", "167")
            .build())
    }
}
