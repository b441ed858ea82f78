/*
 * Calls the internal channels endpoint through the auth repository's channels API and returns its
 * response unchanged.
 */
package com.selderia.mobile.data.repositories

internal class SocialLoginContinuation(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke() = authRepository.channelsApi.getInternalChannels()
}
