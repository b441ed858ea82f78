/*
 * Walks the add-phone-channel flow from Channels through Add channel to Phone. It verifies the
 * owner's number with a code read from the server's outbox, searches by area code and buys a
 * number. The ASignedInStart block stores the signed-in user in prefs and posts the tenant id to
 * the release-phone control path. control calls the server's control paths over plain HTTP, and
 * nodes waits for a matcher, dumping the semantics tree if it times out. click runs a node's
 * OnClick action directly on the main thread. The last step reads the user's channels from the
 * server.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput
import api.UserApi
import com.google.gson.JsonParser
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedInStart
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A business without a phone line picks Phone under Channels > Add channel, verifies the
 * owner's number with the texted code, then finds a number by area code and buys it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BuyPhoneNumberTest {
    private val start = ASignedInStart {
        runBlocking { prefs.setUser(login.user) }
        control("_standin/release-phone", """{"tenant_id": "${login.user.tenantId}"}""")
    }
    @get:Rule val rules = start.rules
    private val compose get() = start.compose

    /**
     * Sends a GET when json is null and a POST with a JSON body otherwise; returns the body as
     * text, and the !! fails the test if there is none.
     */
    private fun control(path: String, json: String? = null): String {
        val request = Request.Builder().url(start.app.server.socketUrl() + "/" + path)
            .apply { if (json != null) post(json.toRequestBody("application/json".toMediaType())) }.build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun nodes(matcher: androidx.compose.ui.test.SemanticsMatcher): SemanticsNodeInteractionCollection {
        // Waits up to 15 s for a match; on timeout it prints every root's config and every text
        // node's config before rethrowing, so the log shows what the screen held.
        runCatching { compose.waitUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() } }.onFailure {
            compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { println("ROOT " + it.config) }
            // An empty substring matches every node that has any text at all.
            compose.onAllNodes(androidx.compose.ui.test.hasText("", substring = true)).fetchSemanticsNodes().forEach { n -> println("NODE " + n.config) }
            throw it
        }
        return compose.onAllNodes(matcher)
    }

    // The click's action runs on the main thread, as a tap's does (a closed drawer's rows can't be tapped by position).
    private fun click(matcher: androidx.compose.ui.test.SemanticsMatcher) {
        // Takes the first match, so each matcher must be narrow enough that the wanted node comes
        // first.
        val node = nodes(matcher).fetchSemanticsNodes()[0]
        compose.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        // waitForIdle lets the recomposition the click causes finish before the next lookup.
        compose.waitForIdle()
    }

    @Test
    fun aBusinessWithoutALineVerifiesThePhoneAndBuysANumber() {
        click(hasText("Channels") and hasClickAction())
        click(hasText(start.text(R.string.add_channel)) and hasClickAction())
        click(hasText("Phone") and hasClickAction())

        // The owner's number is verified first (the stand-in texts a code).
        nodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextInput("6502530000")
        click(hasText(start.text(R.string.resend_verification_text)) and hasAnyAncestor(isDialog()))
        // Polls the outbox for up to 10 s until it holds an entry for this number.
        compose.waitUntil(10_000) { control("_standin/outbox").contains("+16502530000") }
        // The code sits under results.verification_codes, keyed by the number.
        val code = JsonParser.parseString(control("_standin/outbox")).asJsonObject.getAsJsonObject("results")
            .getAsJsonObject("verification_codes")["+16502530000"].asString
        // The Verify button showing means the code step is up, so the code field found next
        // belongs to it.
        nodes(hasText(start.text(R.string.verify)) and hasAnyAncestor(isDialog()))
        // The code's cells take it as one text (set directly: focusing the hidden field scrolls an unplaced dialog).
        val otp = nodes(hasSetTextAction() and hasAnyAncestor(isDialog())).fetchSemanticsNodes()[0]
        compose.runOnUiThread { otp.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code)) }
        click(hasText(start.text(R.string.verify)) and hasAnyAncestor(isDialog()))

        // No dialogs left means verification finished and the area-code screen is in front.
        compose.waitUntil(10_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        // The screen's area-code field (its label is a Text beside it).
        nodes(hasSetTextAction() and !hasAnyAncestor(isDialog()))[0].performTextInput("415")
        // A listed number containing "(415)" shows that the search returned results for that code.
        nodes(hasText("(415)", substring = true))
        click(hasText(start.text(R.string.label_select)) and hasClickAction())
        // A Done button in a dialog marks the purchase as completed on screen.
        nodes(hasText(start.text(R.string.done)) and hasAnyAncestor(isDialog()))

        val lines = runBlocking { start.app.api<UserApi>().getUserChannels() }.results.map { it.channelValue }
        // The list itself is the failure message, so a failed run shows which lines the server
        // holds.
        assertTrue(lines.toString(), lines.any { it.startsWith("+1415") })
    }
}
