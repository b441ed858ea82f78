/*
 * Holds a token and refresh token with optional status and untyped field errors.
 */
package app.interaction

data class TokenResponse(
    val refreshToken: String,
    val token: String,
    val status: Int?,
    val fieldErrors: Any?
)
