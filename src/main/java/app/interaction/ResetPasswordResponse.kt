/*
 * Generic envelope pairing a success flag and status code with optional results.
 */
package app.interaction

data class ResetPasswordResponse<T>(val success: Boolean, val status: Int, val results: T?)
