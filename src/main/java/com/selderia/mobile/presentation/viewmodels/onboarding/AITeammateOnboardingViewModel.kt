/*
 * Exposes one suspend action that writes the finished-onboarding flag through ServiceRepository.
 */
package com.selderia.mobile.presentation.viewmodels.onboarding

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repositories.ServiceRepository

/**
 * View model of the AI-teammate onboarding screen. Skipping (or leaving) the onboarding stores
 * the "finished AI-teammate onboarding" flag, so the screen is not shown again.
 */
@HiltViewModel
class AITeammateOnboardingViewModel @Inject constructor(
    private val userRepository: ServiceRepository
) : ViewModel() {

    /**
     * Returns once the repository call returns; callers launch it from a coroutine.
     */
    suspend fun skipAITeammateOnboarding() {
        userRepository.setFinishedAITeammateOnboarding(true)
    }
}
