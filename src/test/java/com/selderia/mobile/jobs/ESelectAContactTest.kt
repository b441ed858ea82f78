/*
 * Assigns an unknown number's conversation to an existing contact. An outside message creates the
 * conversation, and the top bar's menu starts the assignment. Picking the contact must store the
 * number as that contact's only phone channel. The same top-bar control then leads to the
 * contact's details, and an edit made there must show in the conversation after going back.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.openConversationFromInbox
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An unknown number's conversation, its menu's "Add to a contact", a contact picked: the number becomes hers; then her details are edited from there (back to the conversation). */
@RunWith(RobolectricTestRunner::class)
class ESelectAContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun theNumberGoesToThePickedContact() {
        // The contact's id returned here is used below to read its channels.
        val ada = start.contact("Ada", "Lovelace")
        start.app.messageFromOutside("+15550004242", "Is the shop open today?")
        start.compose.openConversationFromInbox("Is the shop open today?")

        // The top bar's last control: the options menu an unknown number has; the picker lists contacts by name.
        start.clickIcon({ it.top < 80 }) { it.last() }
        // This menu item opens the contact picker.
        start.click(start.compose.activity.getString(R.string.ask_signal_for_help))
        start.click("Ada Lovelace")

        // Polls until a channel appears, because the assignment request finishes asynchronously.
        awaitMain { runBlocking { start.app.api<api.ContactApi>().getContactChannels(ada) }.results.isNotEmpty() }
        // single() fails if the assignment added more than one channel.
        val channel = runBlocking { start.app.api<api.ContactApi>().getContactChannels(ada) }.results.single()
        // Named by its type, as the dialer names the numbers it adds.
        assertEquals(listOf("phone", "phone", "+15550004242"), listOf(channel.channelType, channel.channelName, channel.channelValue))
        // Back in the conversation, now Ada's: her name on the message; the top bar's last control opens her details.
        awaitMain { !start.shown("Select a contact") }
        start.await("Ada Lovelace")
        start.clickIcon({ it.top < 80 }) { it.last() }
        // The Edit button showing marks the details screen.
        start.await(start.compose.activity.getString(R.string.edit))
        // From there, Edit saves and returns to her details; back in the conversation, her new name shows.
        start.click(start.compose.activity.getString(R.string.edit))
        start.awaitField("Lovelace")
        // Only the family-name field holds that text, so exactly that field is replaced.
        start.compose.onNode(hasSetTextAction() and hasText("Lovelace")).performTextReplacement("King")
        start.click(start.compose.activity.getString(R.string.save), topmost = true)
        // Both the backend rename and the return to the details screen must happen before going
        // back.
        awaitMain { start.contactNames() == listOf("Ada King") && start.shown(start.compose.activity.getString(R.string.edit)) }
        start.compose.activity.onBackPressedDispatcher.onBackPressed()
        // After going back, Edit is gone, the new name shows and the old family name appears
        // nowhere, so the conversation shows the updated contact.
        awaitMain { !start.shown(start.compose.activity.getString(R.string.edit)) && start.shown("Ada King") && !start.shown("Lovelace") }
    }
}
