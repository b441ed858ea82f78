/*
 * Gets the readable message out of an OkHttp error body by reading its text and passing it to
 * extractErrorMessage. The other members are the same call under further names, plus
 * resolveErrorMessage for text that has already been read.
 */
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

    // The same under the further names callers use.
    fun errorMessage(body: ResponseBody?): String? = extractMessage(body)

    /**
     * This form takes a non-null body, so it returns the message or the raw body text and never
     * null.
     */
    fun errorMessageOf(body: ResponseBody): String? = extractMessage(body)

    fun parseErrorBody(body: ResponseBody?): String? = extractMessage(body)

    /** The message of an error as a JSON body or plain text; null when blank. */
    fun resolveErrorMessage(message: String?): String? = message?.extractErrorMessage()?.takeIf { it.isNotBlank() }
}

/** Same as StringResources.extractMessage, as an extension of the error body. */
fun ResponseBody?.resolveMessage(): String? = StringResources.extractMessage(this)
