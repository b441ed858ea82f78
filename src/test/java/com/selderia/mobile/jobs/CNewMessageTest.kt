/*
 * Covers sending a new message to a typed phone number in two ways. One test calls
 * NewMessageViewModel directly. The other opens the New message screen from the home screen's
 * centre menu and taps Send twice. HlmStart holds the app, the compose rule and a
 * StandardTestDispatcher, so queued coroutines run only when the main clock is driven. Both tests
 * then confirm the send on the server: they inject a reply from the same number, which yields the
 * channel id, and read that channel's interactions.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import api.InteractionApi
import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.openFromCentreMenu
import com.selderia.mobile.testing.plainText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new message to a typed number goes out from the business's phone line, once however often Send is tapped. */
@RunWith(RobolectricTestRunner::class)
class CNewMessageTest {
    // Effects queued for the main thread, as on a phone (the screen closes when its send's answer comes).
    private val start = HlmStart(StandardTestDispatcher())
    /**
     * start.rules supplies the whole rule setup, so this class declares no RuleChain of its own.
     */
    @get:Rule val rules = start.rules

    /** The home screen's centre "+" menu, then the last of its buttons (they have a long press) raised on the left. */
    private fun openNewMessage() {
        // The chooser picks the button by its place relative to the plus button, not by a label.
        start.compose.openFromCentreMenu { plus, onScreen ->
            onScreen.last { SemanticsActions.OnLongClick in it.value.config && it.value.boundsInRoot.right < plus.boundsInRoot.left }
        }
        start.compose.awaitText(start.compose.activity.getString(R.string.new_message))
    }

    @Test
    fun aNewMessageToATypedNumberIsSent() {
        val vm = start.viewModel<NewMessageViewModel>()
        // sendMessage needs the business line that getUserPhoneChannel loads, so the test waits
        // until userSelectedChannelFlow is non-blank.
        vm.getUserPhoneChannel()
        awaitMain { vm.userSelectedChannelFlow.value.isNotBlank() }

        vm.setMessage("Your table is ready.")
        vm.setPhoneNumber("2015550147")
        vm.sendMessage()
        // Waiting for either outcome stops a failure from hanging until the timeout; the next line
        // tells the two apart.
        awaitMain { vm.uiStateFlow.value is UiResult.Success || vm.uiStateFlow.value is UiResult.Failure }

        // Comparing classes makes a Failure show up as the wrong class in the assertion message.
        assertEquals(UiResult.Success::class, vm.uiStateFlow.value::class)
        // The reply comes from the typed number with +1 in front, and its channel_id is the
        // conversation that the sent message should be in.
        val channelId = start.app.messageFromOutside("+12015550147", "Thanks!").get("channel_id").asString
        // Page 1 lists newest first, so with the sent message and the reply, last() is the sent
        // message.
        val sent = runBlocking { start.app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!.last()
        assertEquals("Your table is ready.", sent.plainText())
    }

    @Test
    fun aDoubleTapOnSendSendsTheMessageOnce() {
        // The value of the business's phone channel is read so the screen can be checked for
        // naming it.
        val ours = runBlocking { start.app.api<UserApi>().getUserChannels() }.results.first { it.channelType == "phone" }.channelValue
        openNewMessage()
        // The screen showing this number confirms that the sending line has loaded before anything
        // is typed.
        start.compose.awaitText(ours)
        // The two editable fields are told apart by the "Phone number" text; the other one is the
        // message field.
        start.compose.onNode(hasSetTextAction() and hasText("Phone number")).performTextInput("2015550148")
        start.compose.onNode(hasSetTextAction() and !hasText("Phone number")).performTextInput("Only once, please.")
        // The second tap comes before the server has answered the first send.
        start.app.server.holdAnswers { repeat(2) { start.compose.onNodeWithContentDescription(start.compose.activity.getString(R.string.send)).performClick() } }
        // Each poll advances one frame of the main clock, so queued effects such as the close on
        // the send's answer can run.
        start.compose.awaitScreen("the new message screen stayed") { start.compose.mainClock.advanceTimeByFrame(); start.compose.countText(start.compose.activity.getString(R.string.new_message)) == 0 }
        // A second send, had one gone out, is answered within a moment of the first.
        val closed = System.currentTimeMillis()
        // Wall-clock time measures the second, while frames keep being advanced so that a second
        // send's effects would still run.
        awaitMain { start.compose.mainClock.advanceTimeByFrame(); System.currentTimeMillis() - closed > 1_000 }

        val channelId = start.app.messageFromOutside("+12015550148", "Thanks!").get("channel_id").asString
        val sent = runBlocking { start.app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!
        // Counting exact matches fails with the real count if the message went out twice.
        assertEquals("copies of the message on the stand-in", 1, sent.count { it.plainText() == "Only once, please." })
    }
}
