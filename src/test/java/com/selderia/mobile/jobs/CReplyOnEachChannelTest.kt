/*
 * Checks that a reply from a conversation goes out on the channel the inbound message came in on,
 * for SMS, a Facebook page and WhatsApp. Each test creates the inbound message and passes its JSON
 * to reply; non-SMS tests call connectChannel first. reply drives the composer, then reads the
 * channel's interactions and compares the text, the swapped from and to addresses, and the channel
 * type. The on-screen checks afterwards confirm the composer cleared and the reply left its
 * sending state with no failure label.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextInput
import api.InteractionApi
import app.interaction.Direction
import com.google.gson.JsonObject
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.composerField
import com.selderia.mobile.testing.tapSendArrow
import com.selderia.mobile.testing.connectChannel
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.messageOnChannel
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.plainText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A reply typed in a conversation opened from the inbox goes out on the channel the message came in on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CReplyOnEachChannelTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /**
     * Opens the conversation of [inbound] (a message that showed [text]) from the inbox, waits for the composer to name
     * [line], types [reply] and taps the send arrow; checks the screen and that the stand-in holds the reply going back.
     */
    private fun reply(inbound: JsonObject, text: String, line: String, reply: String) {
        compose.openConversationFromInbox(text)
        // The composer must name the sending line before typing; substring allows more text after
        // line, so "+1" matches a full number.
        compose.awaitText("${compose.activity.getString(R.string.you_will_send_from)} $line", substring = true)
        compose.composerField().performTextInput(reply)
        compose.tapSendArrow()

        val channelId = inbound.get("channel_id").asString
        // Polls until the newest entry on page 1 is outbound, meaning the reply has reached the
        // server; the next line then reads it again.
        awaitMain { runBlocking { app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!.first().direction == Direction.OUTBOUND }
        val sent = runBlocking { app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!.first()
        assertEquals(reply, sent.plainText())
        // The reply's addresses are the inbound message's, swapped: it comes from the address that
        // received the message and goes to the sender.
        assertEquals(inbound.get("interaction_to").asString, sent.from)
        assertEquals(inbound.get("interaction_from").asString, sent.to)
        // The inbound channel_type string must equal the reply's channelType.value.
        assertEquals(inbound.get("channel_type").asString, sent.channelType.value)
        compose.awaitText(compose.activity.getString(R.string.type_your_message)) // the composer is empty again
        val sending = compose.activity.getString(R.string.conversation_detail_sending)
        // A count of exactly 1 also rules out the reply showing twice.
        compose.awaitScreen("the reply never showed as sent") { compose.countText(reply) == 1 && compose.countText(sending) == 0 }
        // This check runs only after sending has cleared, so the failed label is tested in the
        // settled state.
        assertEquals(0, compose.countText(compose.activity.getString(R.string.conversation_detail_failed)))
    }

    @Test
    fun anSmsIsAnsweredFromTheBusinessLine() {
        // For SMS the composer line is only checked for the "+1" prefix.
        reply(app.messageFromOutside("+15550002222", "Do you open on Sundays?"), "Do you open on Sundays?", "+1", "Yes, from 10 to 4.")
    }

    @Test
    fun aMessengerMessageIsAnsweredFromThePage() {
        app.connectChannel("facebook", "page-77")
        // For this channel the composer names the channel type rather than the page id.
        reply(app.messageOnChannel("facebook", "page-77", "psid-4242", "Do you deliver?"), "Do you deliver?", "facebook", "Yes, within 5 km.")
    }

    @Test
    fun aWhatsAppMessageIsAnsweredFromTheBusinessNumber() {
        app.connectChannel("WhatsApp", "+15557770000")
        reply(app.messageOnChannel("WhatsApp", "+15557770000", "+447700900123", "Is the order ready?"), "Is the order ready?", "WhatsApp", "Yes, come by at 5.")
    }
}
