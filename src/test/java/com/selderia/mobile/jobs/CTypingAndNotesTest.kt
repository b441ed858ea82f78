/*
 * Exercises two composer features of a conversation opened from the inbox. The typing test signs a
 * teammate in over HTTP and listens on a separate socket.io connection with the teammate's token.
 * It checks typing in both directions. The owner's typing must be broadcast with the
 * conversation's channel id. The teammate's typing, sent with PUT messages/typing, must show as
 * one label until the teammate stops. The notes test writes a note through the note icon. It
 * checks that the note shows, that the composer clears and that the note is stored as a NOTE
 * interaction. It then deletes the note from the options opened by long-pressing its author's
 * avatar, and checks that the note is gone from both the server and the screen.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.InteractionApi
import app.interaction.InteractionType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.composerField
import com.selderia.mobile.testing.controlsShownBy
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.shownTexts
import com.selderia.mobile.testing.teammateEmail
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Typing (both ways, over the stand-in's socket) and inline notes: a conversation opened from the inbox, through its composer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CTypingAndNotesTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /**
     * One client is shared by both HTTP helpers.
     */
    private val http = OkHttpClient()

    /** The teammate [firstName] signs in elsewhere: their access token. */
    private fun teammateToken(firstName: String): String {
        // The login body carries the teammate's email from teammateEmail together with the
        // password.
        val login = JsonObject().apply { addProperty("user", app.teammateEmail(firstName)); addProperty("password", "Secret-123") }
        val request = Request.Builder().url(app.server.socketUrl() + "/api/v1/users/login").post(login.toString().toRequestBody("application/json".toMediaType())).build()
        // Reads results.token from the JSON answer; a missing body or field throws and fails the
        // test.
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("results")["token"].asString }
    }

    /** The teammate with [token] starts or stops typing in conversation [channelId] (PUT messages/typing, as their app does). */
    private fun teammateTypes(token: String, channelId: String, typing: Boolean) {
        val body = JsonObject().apply { addProperty("channel_id", channelId); addProperty("is_typing", typing) }
        // The token goes in as a Bearer header, so the typing is sent as the teammate's.
        val request = Request.Builder().url(app.server.socketUrl() + "/api/v1/messages/typing").header("Authorization", "Bearer $token")
            .put(body.toString().toRequestBody("application/json".toMediaType())).build()
        // check throws with the response body as its message on any non-2xx status, so a rejected
        // call fails at the point where it happens.
        http.newCall(request).execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }

    @Test
    fun typingGoesToTheTeamAndATeammatesTypingShowsOnceUntilTheyStop() {
        app.addTeammate("Tessa", "Lane")
        val token = teammateToken("Tessa")
        // socket.io callbacks run on the library's own thread while the test reads on another, so
        // the list is a CopyOnWriteArrayList.
        val seen = CopyOnWriteArrayList<JSONObject>()
        // forceNew gives this listener a connection of its own, and the token auth makes it the
        // teammate's connection.
        val socket = IO.socket(app.server.socketUrl(), IO.Options().apply { auth = mapOf("token" to token); forceNew = true })
        // The listener is registered before connect, so no typing event is missed.
        socket.on("typing") { args -> seen.add(args[0] as JSONObject) }
        socket.connect()
        // The finally block disconnects the socket even when an assertion fails.
        try {
            val conversation = app.messageFromOutside("+15550006767", "Are you still open?").get("channel_id").asString
            compose.openConversationFromInbox("Are you still open?")
            compose.awaitText("Are you still open?")
            val owner = app.login.user.userId.toString()
            // Events carry user.user_id; filtering by the owner's id keeps only the app user's own
            // typing events.
            fun mine() = seen.filter { it.getJSONObject("user").getString("user_id") == owner }

            compose.composerField().performTextInput("One moment")
            compose.awaitScreen("the team never heard of the typing") { mine().any { it.getBoolean("is_typing") } }
            // The channel id in the owner's first event must be the conversation's channel id.
            val channelId = mine().first().getString("channel_id")
            assertEquals(conversation, channelId)

            val typing = "Tessa Lane " + compose.activity.getString(R.string.label_is_typing)
            // Typing is sent twice, so the screen must not stack two labels for one teammate.
            teammateTypes(token, channelId, true)
            teammateTypes(token, channelId, true)
            compose.awaitText(typing)
            // A second of main-clock time gives any duplicate label the chance to appear before
            // the count is checked.
            compose.mainClock.advanceTimeBy(1_000)
            // Once, and the user's own typing not at all.
            assertEquals(listOf(typing), compose.shownTexts().filter { it.endsWith(compose.activity.getString(R.string.label_is_typing)) })

            teammateTypes(token, channelId, false)
            compose.awaitScreen("the teammate's typing stayed after they stopped") { compose.countText(typing) == 0 }

            // Clearing the field is what must make the app report that the owner stopped typing.
            compose.composerField().performTextClearance()
            // The stop is seen as an owner event with is_typing false, which arrives after the
            // earlier true ones.
            compose.awaitScreen("the team never heard the typing stop") { mine().any { !it.getBoolean("is_typing") } }
        } finally {
            socket.disconnect()
        }
    }

    @Test
    fun aNoteWrittenInTheThreadIsShownKeptAndDeleted() {
        val channelId = app.messageFromOutside("+15550004646", "I'll call back later").get("channel_id").asString
        compose.openConversationFromInbox("I'll call back later")

        // The composer's note icon (its icons all read "more actions": more, upload, note, task, snippets).
        compose.onAllNodes(hasContentDescription("more actions"))[2].performClick()
        compose.awaitText(compose.activity.getString(R.string.add_new_note_placeholder))
        compose.composerField().performTextInput("Call him back before 5")
        // maxBy on the right edge picks the rightmost of these icons, and that icon is tapped to
        // save the note.
        compose.onAllNodes(hasContentDescription("more actions")).let { nodes ->
            nodes[nodes.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.right }.index].performClick()
        }

        compose.awaitText("Call him back before 5", substring = true)
        // The note placeholder showing again means the composer is still in note mode and now
        // empty.
        compose.awaitText(compose.activity.getString(R.string.add_new_note_placeholder))
        // The field's EditableText must be the empty string; a null from getOrNull also fails the
        // comparison.
        assertEquals("", compose.composerField().fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text)
        val api = app.api<InteractionApi>()
        // Only NOTE-typed interactions on page 1 are kept, so the inbound message never counts as
        // a note.
        fun storedNotes() = runBlocking { api.getChannelInteractions(channelId, 1, 20) }.results!!.filter { it.type == InteractionType.NOTE }
        // contains is used because the stored textBody may hold more than the typed words.
        compose.awaitScreen("the stand-in never kept the note") { storedNotes().any { it.textBody.contains("Call him back before 5") } }

        // A long press on the note's author avatar beside it (the note's text keeps its own long press) opens its options: delete first.
        val note = compose.onAllNodes(hasText("Call him back before 5", substring = true))[0].fetchSemanticsNode().boundsInRoot
        val avatars = compose.onAllNodes(hasContentDescription("avatar"))
        // minBy on the vertical distance between centres picks the avatar level with the note:
        // with the note centred at y=300 and avatars at 120 and 296, it picks the one at 296.
        val avatar = avatars[avatars.fetchSemanticsNodes().withIndex().minBy { Math.abs(it.value.boundsInRoot.center.y - note.center.y) }.index]
        val delete = compose.controlsShownBy { avatar.performTouchInput { longClick() } }
            .first { it.fetchSemanticsNode().config.getOrNull(SemanticsProperties.ContentDescription) == null }
        app.server.holdAnswers { delete.performClick(); compose.mainClock.advanceTimeBy(1_000) } // answered after the sheet has gone
        // The server is checked before the screen, so a note that is only hidden on screen still
        // fails the test.
        compose.awaitScreen("the stand-in still holds the deleted note") { storedNotes().isEmpty() }
        compose.awaitScreen("the deleted note still shows") { compose.onAllNodes(hasText("Call him back before 5", substring = true)).fetchSemanticsNodes().isEmpty() }
    }
}
