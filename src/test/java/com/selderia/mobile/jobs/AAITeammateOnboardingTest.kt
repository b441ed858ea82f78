package com.selderia.mobile.jobs

import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel
import com.selderia.mobile.testing.ASignedInStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A11: finishing or skipping the AI-teammate onboarding stores the DataStore flag, through the
 * view model the app's Hilt graph gives the screen (no screen of the app navigates to it yet; its
 * jotform/calendly links open outside the app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AAITeammateOnboardingTest {
    private val start = ASignedInStart()
    @get:Rule val rules = start.rules

    @Test
    fun skippingTheOnboardingStoresTheFlag() {
        val prefs = start.app.prefs
        assertFalse(runBlocking { prefs.hasFinishedAITeammateOnboarding.first() })
        runBlocking { start.viewModel<AITeammateOnboardingViewModel>().skipAITeammateOnboarding() }
        assertTrue(runBlocking { prefs.hasFinishedAITeammateOnboarding.first() })
    }
}
