package com.selderia.mobile.jobs

import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 50: from an unknown number's conversation menu, pick a contact: the number becomes the contact's channel. */
@RunWith(RobolectricTestRunner::class)
class ESelectAContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun thePickedContactGetsTheNumber() {
        val ada = start.contact("Ada", "Lovelace")
        start.app.messageFromOutside("+15550007777", "Do you ship abroad?")
        start.openConversation("Do you ship abroad?")
        // The options menu sits top right.
        start.clickIcon({ it.top < 80 }) { it.last() }
        start.click(start.compose.activity.getString(R.string.ask_signal_for_help))
        start.click("Ada", substring = true)
        try {
            awaitMain { runBlocking { start.app.api<api.ContactApi>().getContactChannels(ada) }.results.any { it.channelValue == "+15550007777" } }
        } catch (e: IllegalStateException) { throw AssertionError("the number was not added; on screen: " + start.screen(), e) }
    }
}
