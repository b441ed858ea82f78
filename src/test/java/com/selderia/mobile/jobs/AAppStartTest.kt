/*
 * Signs in with billing reporting a canceled subscription, waits through the main looper on
 * MainViewModel's expired-subscription banner value, and then checks that neither the sign-up
 * title nor the login title is shown.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.onAllNodesWithText
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.viewmodels.MainViewModel
import com.selderia.mobile.testing.ASignedInStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A1: a signed-in start skips the auth screens for the main graph, and MainViewModel loads the
 * business's subscription (expired here) for the banner. (The signed-out start: MainActivityStartTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AAppStartTest {
    private val start = ASignedInStart { server.setBilling(null, "canceled", true) }
    @get:Rule val rules = start.rules

    @Test
    fun aSignedInStartGoesToTheMainGraphAndFlagsAnExpiredSubscription() {
        val main = start.viewModel<MainViewModel>()
        awaitMain { main.expiredSubscriptionBanner.value }
        start.compose.waitForIdle()
        for (authTitle in listOf(R.string.auth_signup_title, R.string.login_title)) {
            // Empty node lists show that the auth screens were not on screen once the start
            // settled.
            assertTrue(start.compose.onAllNodesWithText(start.text(authTitle)).fetchSemanticsNodes().isEmpty())
        }
    }
}
