/*
 * Maps a social provider to the sign-in link the auth repository gives for it, passing the
 * repository's result through unchanged.
 */
package com.selderia.mobile.domain.usecases

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.presentation.viewmodels.auth.SocialProvider

class SocialLoginUseCase(
    private val authRepository: AuthRepository
) {

    suspend operator fun invoke(socialProvider: SocialProvider): Result<String> {
        // The when has no else branch, so a new SocialProvider value stops this from compiling
        // until it gets a branch.
        return when (socialProvider) {
            SocialProvider.FACEBOOK -> authRepository.getFacebookSignInLink()
            SocialProvider.GOOGLE -> authRepository.getGoogleSignInLink()
            SocialProvider.APPLE -> authRepository.getAppleSignInLink()
        }
    }

}
