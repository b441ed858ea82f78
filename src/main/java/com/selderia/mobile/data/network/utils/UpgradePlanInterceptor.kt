/*
 * Runs on each HTTP response. For status 422 it reads the body text, extracts an error message
 * from it, and blocks the calling network thread until the injected controller's
 * showUpgradePlanDialog returns. Any other response is returned untouched.
 */
package com.selderia.mobile.data.network.utils

import android.util.Log
import com.selderia.mobile.utils.managers.UpgradePlanDialogController
import com.selderia.mobile.utils.extractErrorMessage
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Check if the response is a 422 error and show a dialog to upgrade the plan.
 */
class UpgradePlanInterceptor(private val upgradePlanDialogManager: UpgradePlanDialogController) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response = chain.proceed(request = chain.request())
        if (response.code == 422) {
            val responseBodyCopy = response.body?.string() ?: ""
            val message = responseBodyCopy.extractErrorMessage()
            Log.d("UpgradePlanInterceptor", "intercept: $responseBodyCopy message: $message ")
            runBlocking {
                upgradePlanDialogManager.showUpgradePlanDialog(message, true)
            }
            // Reading the body with string() consumes it, so the response is rebuilt with the same
            // text and content type for callers downstream. A missing body comes back as an empty
            // one.
            response = response.newBuilder()
                .body(
                    responseBodyCopy.toResponseBody(
                        response.body?.contentType()
                    )
                )
                .build()
        }
        return response
    }
}
