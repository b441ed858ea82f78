/*
 * Request body that sends only a reset token under the reset_token key.
 */
package api

data class ResetPasswordDeepLinkBody(
    private val reset_token: String
)
