package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.ApplicationComponentImpl
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.network.firebase.VoiceFirebaseMessagingService
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 55: a new FCM token is kept, then posted with the Twilio token so that calls can reach this device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FVoipRegistrationTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun aNewPushTokenIsPostedForCalls() {
        Robolectric.buildService(VoiceFirebaseMessagingService::class.java).create().get().onNewToken("fcm-device-1")
        awaitMain { runBlocking { app.prefs.firebaseTokenFlow.first() } == "fcm-device-1" }

        // AuthRepository as the app's graph builds it (ViewModelComponentImpl.createAuthRepository).
        val graph = (compose.activity.application as MyApplication).generatedComponent() as ApplicationComponentImpl
        val auth = AuthRepository(app.api(), ApplicationComponentImpl.getProvideTokenApiProvider(graph).get(),
            ApplicationComponentImpl.getUserPreferencesProvider(graph).get(), app.api(),
            ApplicationComponentImpl.getProvideDataBaseProvider(graph).get(), ApplicationComponentImpl.getBindAnalyticsManagerProvider(graph).get())
        val twilio = runBlocking { auth.getTwilioToken() }
        assertTrue(twilio is Result.Success)
        val posted = runBlocking { auth.postFirebaseToken((twilio as Result.Success).value, app.prefs.firebaseTokenFlow.first()!!) }
        assertTrue(posted is Result.Success)
        assertEquals("fcm-device-1", app.server.fcmTokenOf(app.email))
    }
}
