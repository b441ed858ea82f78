/*
 * When invoked, passes the token given at construction to the auth repository's saveUserToken.
 */
package com.selderia.mobile.data.repositories

internal class TwilioTokenContinuation(
    private val authRepository: AuthRepository,
    private val twilioToken: String
) {
    suspend operator fun invoke() {
        authRepository.saveUserToken(twilioToken)
    }
}
