package com.selderia.mobile.utils

import okhttp3.ResponseBody

/** Reads the human-readable message out of an error response. */
object StringResources {
    /**
     * The "message" of the body's ApiResponse JSON, the raw text when it is not such JSON, or null
     * without a body. The body can be read only once.
     */
    fun extractMessage(errorBody: ResponseBody?): String? =
        errorBody?.string()?.extractErrorMessage()
}

/** Same as StringResources.extractMessage, as an extension of the error body. */
fun ResponseBody?.resolveMessage(): String? = StringResources.extractMessage(this)
