/*
 * A Robolectric test drives MainActivity through a Compose rule. The rule chain starts the test
 * server first, then signs in, then launches the activity. callFromOutside posts a recorded call
 * with a transcript to the test server and returns the id of the conversation it creates. The test
 * opens that conversation from the inbox and goes through the recording sheet three times: the
 * player's failure and the sentiment dialog, then the transcription, then the deletion. It
 * finishes by reading the conversation's interactions through the API.
 */
package com.selderia.mobile.jobs

import android.os.Looper
import api.InteractionApi
import api.UserApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitSteady
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.settle
import com.selderia.mobile.testing.shownTexts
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A recorded call's transcript and sentiment, from the call in its conversation (opened from the inbox); then its recording deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CallSentimentTest {
    /**
     * This rule owns the test server and the API clients that the helpers and assertions below
     * use.
     */
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The outer rule starts first and ends last, so the server is up before sign-in and the
     * activity launches only after both.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /** A recorded call from [from] to the business, with what each side said (the stand-in's call control); its conversation's id. */
    private fun callFromOutside(from: String, vararg said: Pair<String, String>): String {
        // Each pair becomes one transcript entry; for example "caller" to "Hi…" gives
        // {"speaker":"caller","text":"Hi…"}.
        val transcript = JsonArray().apply {
            said.forEach { (speaker, text) -> add(JsonObject().apply { addProperty("speaker", speaker); addProperty("text", text) }) }
        }
        // The "to" number is the value of the first channel returned, so the call reaches this
        // business's number.
        val ourNumber = runBlocking { app.api<UserApi>().getUserChannels() }.results.first().channelValue
        val body = JsonObject().apply { addProperty("to", ourNumber); addProperty("from", from); add("transcript", transcript) }
        val request = Request.Builder().url(app.server.socketUrl() + "/_standin/call")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use() closes the response. check() throws IllegalStateException with the HTTP code for
        // any non-2xx reply.
        OkHttpClient().newCall(request).execute().use {
            check(it.isSuccessful) { "no call: ${it.code}" }
            // The conversation id is read from results.channel_id in the JSON reply.
            return com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("results").get("channel_id").asString
        }
    }

    /** Opens the call's recording sheet (a tap on the call). */
    private fun openRecording() {
        // The row is scrolled into view before the click, and settle() then lets the sheet finish
        // opening.
        compose.awaitSteady(hasText("Play recording") and hasClickAction()).performScrollTo().performClick()
        compose.settle()
    }

    @Test
    fun aCallsSentimentAndTranscriptShowFromItsRecording() {
        val channelId = callFromOutside("+15550004444", "caller" to "Hi I have a problem because my order is late", "receiver" to "Thanks for calling, I am happy to help")
        // The inbox shows the caller in its formatted form, not as the raw number posted above.
        compose.openConversationFromInbox("+1 555-000-4444")

        openRecording()
        // The player can't prepare the recording (Robolectric's plays only sources it is told of):
        // the sheet says so and shows no play control.
        val playControl = hasContentDescription("image") and hasClickAction()
        // This waits for either outcome, and the assertions below then require the error toast and
        // no play control.
        compose.awaitScreen("neither an error nor a play control") {
            ShadowToast.getTextOfLatestToast() != null || compose.onAllNodes(playControl).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(0, compose.onAllNodes(playControl).fetchSemanticsNodes().size)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        compose.awaitSteady(hasContentDescription("sentiment icon") and hasClickAction()).performClick()
        compose.awaitText("It appears that you and Client are feeling")
        // shownTexts() lists texts in screen order. After filtering, the expected list pairs each
        // party with its sentiment: you Positive, Client Negative.
        val sentiments = compose.shownTexts().filter { it in setOf("you", "Client", "Positive", "Neutral", "Negative") }
        assertEquals(listOf("you", "Positive", "Client", "Negative"), sentiments)

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // Idling the main looper runs the pending back-press work, so the sheet is closed before
        // it is reopened.
        shadowOf(Looper.getMainLooper()).idle()
        openRecording()
        compose.awaitSteady(hasText("Transcription") and hasClickAction()).performClick()
        // Each transcript line is shown prefixed with the caller's number.
        compose.awaitText("+15550004444: Hi I have a problem because my order is late")

        // Then the recording is deleted from its sheet (after the confirmation), the call stays.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        shadowOf(Looper.getMainLooper()).idle()
        openRecording()
        compose.awaitSteady(hasText("Delete") and hasClickAction()).performClick()
        compose.awaitText("Delete recording")
        // Two "Delete" nodes match here, one on the sheet and one in the confirmation, and the
        // last match is the one clicked.
        compose.onAllNodes(hasText("Delete") and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.awaitText("Tap to call")
        val body = runBlocking { app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!.first().textBody
        // The regex pulls out each content_type in order. Exactly these two must remain in the
        // body, which has no entry for the deleted recording.
        assertEquals(listOf("incoming-call", "transcription"), Regex("\"content_type\":\"([a-z-]+)\"").findAll(body).map { it.groupValues[1] }.toList())
    }
}
