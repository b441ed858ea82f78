/*
 * Checks the notification bell for a task assigned by a teammate. samAssignsATask builds the
 * teammate against the test server: an invitation, an account created with that invitation's
 * token, and a login. It then sends a raw HTTP POST to the tasks endpoint carrying that login's
 * bearer token, so the task comes from another user rather than from the app under test. The test
 * opens the bell, counts matching texts to catch duplicated entries or names, and taps the entry.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import api.AuthApi
import api.InvitationApi
import api.LoginBody
import app.registration.CreateUserBody
import com.google.gson.JsonObject
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.invitationToken
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A teammate assigns a task; the bell lists it once, under the teammate's name, and a tap opens the task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BNotificationsTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /**
     * Counts nodes whose text contains the given text, so a node holding it twice still counts
     * once; 0 when none match.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    /** Sam joins by invitation, signs in on another phone and assigns the owner a task there. */
    private fun samAssignsATask(title: String) {
        // The invite goes out through the signed-in owner's API, as a member, with an empty list.
        runBlocking { InviteUserRepository(app.api<InvitationApi>()).inviteUser("sam@example.com", "member", emptyList()) }
        // The account needs the token created by the invite above, so these calls must run in this
        // order.
        runBlocking { app.api<AuthApi>().createUser(CreateUserBody("sam@example.com", "Sam", "Reed", "Secret-456", app.invitationToken("sam@example.com"))) }
        // A separate login, so the task request is sent with the teammate's token, not the
        // owner's.
        val token = runBlocking { app.api<AuthApi>().login(LoginBody("sam@example.com", "Secret-456")) }.results!!.token
        val task = JsonObject().apply {
            // assigned_to is the signed-in owner's user id, which is what should make the
            // notification reach this app.
            addProperty("title", title); addProperty("description", ""); addProperty("assigned_to", app.login.user.userId)
            add("attachments", com.google.gson.JsonArray()); addProperty("inline", true)
        }
        val request = Request.Builder().url(app.server.socketUrl() + "/api/v1/tasks_v2").header("Authorization", "Bearer $token")
            .post(task.toString().toRequestBody("application/json".toMediaType())).build()
        // check fails the test on any unsuccessful status, and use closes the response either way.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
    }

    @Test
    fun anAssignedTaskIsListedOnceAndOpens() {
        samAssignsATask("Call the supplier")
        awaitMain { compose.onAllNodesWithContentDescription("Notification bell").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Notification bell").performClick()

        // This waits for the full entry, title included, before the counts below are taken.
        awaitMain { count("Sam Reed assigned you a task: Call the supplier") > 0 }
        assertEquals(1, count("Sam Reed assigned you a task"))
        assertEquals(1, count("Sam Reed joined the team"))
        // Catches the sender's name rendered twice in one text, with or without a space between
        // the copies.
        assertEquals(0, count("Sam ReedSam Reed") + count("Sam Reed Sam Reed"))

        compose.onNodeWithText("Sam Reed assigned you a task", substring = true).performClick()
        // The notifications screen is judged gone when its title text no longer appears anywhere.
        awaitMain { count(compose.activity.getString(R.string.notifications)) == 0 }
    }
}
