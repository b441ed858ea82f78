package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.clearAppDataStores
import com.selderia.mobile.testing.StandIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The app's own Application,
// whose onCreate builds the Hilt graph MainActivity is injected from.
@Config(application = MyApplication::class)
class MainActivityStartTest {
    private lateinit var server: StandIn

    // The stand-in must be up (and the URL properties set) before the rule below launches the activity.
    private val standIn = object : ExternalResource() {
        override fun before() {
            server = StandIn.startForTests()
            clearAppDataStores(ApplicationProvider.getApplicationContext())
        }
        override fun after() = server.stop()
    }

    // Launches MainActivity (as Robolectric.buildActivity(MainActivity::class.java).setup() does) and
    // reads its Compose content.
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test
    fun aSignedOutStartShowsTheSignUpScreen() {
        compose.waitUntil(timeoutMillis = 10_000) {
            compose.onAllNodesWithText(compose.activity.getString(R.string.auth_signup_title)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(compose.activity.getString(R.string.auth_signup_button)).assertExists()
    }
}
