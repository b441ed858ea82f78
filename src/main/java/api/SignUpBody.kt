/*
 * Request body carrying an email and password for account sign-up.
 */
package api

data class SignUpBody(
    private val email: String,
    private val password: String
)
