/*
 * Worked example: {"message":"Denied"} yields Denied, while {"message":""} or non-JSON text yields
 * the whole body unchanged.
 */
package com.selderia.mobile.utils

import org.json.JSONObject

/**
 * Reads the "message" of an error response body (the backend's ApiResponse JSON). A body that is
 * not such JSON, or has no message, is returned as it is.
 */
fun String.extractErrorMessage(): String = try {
    JSONObject(this).optString("message").takeIf { it.isNotBlank() } ?: this
} catch (e: Exception) {
    this
}
