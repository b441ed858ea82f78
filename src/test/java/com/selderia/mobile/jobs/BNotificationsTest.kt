package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import api.AuthApi
import api.InvitationApi
import api.NotificationsApi
import app.registration.CreateUserBody
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.appViewModel
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.invitationToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21: the notification centre lists a teammate's joining, and marking it read clears the unread count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BNotificationsTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aTeammateJoiningIsListedAndMarkedRead() {
        runBlocking { InviteUserRepository(app.api<InvitationApi>()).inviteUser("dana@example.com", "member", emptyList()) }
        runBlocking { app.api<AuthApi>().createUser(CreateUserBody("dana@example.com", "Dana", "Reyes", "Secret-456", app.invitationToken("dana@example.com"))) }
        assertEquals(1, runBlocking { app.api<NotificationsApi>().getUnreadNotificationCount() }.results)

        val centre = compose.activity.appViewModel<NotificationsViewModel>()
        awaitMain { centre.notificationsListState.isNotEmpty() }
        val joined = centre.notificationsListState.single()
        assertEquals(false, joined.isRead())

        centre.updateReadStatus(joined.getNotificationId())
        // The row turns read at once; the stand-in's count follows when the request has gone through.
        awaitMain { centre.notificationsListState.single().isRead() }
        awaitMain { runBlocking { app.api<NotificationsApi>().getUnreadNotificationCount() }.results == 0 }
    }
}
