/*
 * Request body that pairs a new password with its reset token.
 */
package api

data class ResetPasswordBody(
    private val new_password: String,
    private val reset_token: String
)
