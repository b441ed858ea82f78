/*
 * Request body that sends only an email, under the email key.
 */
package api

data class ResetPasswordLinkBody(
    private val email: String
)
