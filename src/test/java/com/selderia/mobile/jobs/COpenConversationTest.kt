package com.selderia.mobile.jobs

import api.ContactApi
import api.ContactBody
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.plainText
import contact.dto.ChannelInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23: a contact's conversation opens with its details, its channels and its history, newest first. */
@RunWith(RobolectricTestRunner::class)
class COpenConversationTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aContactsConversationOpensWithDetailsChannelsAndHistory() {
        val number = "+15550005555"
        val contactId = runBlocking {
            start.app.api<ContactApi>().createContact(
                ContactBody("Grace", "Hopper", "", "", "", null, listOf(ChannelInfo("Mobile", "phone", number, true, false, true)), null),
            )
        }.results.contact_id
        start.app.messageFromOutside(number, "First question")
        start.app.messageFromOutside(number, "Second question")

        val vm = start.conversation("contacts", contactId, number)
        vm.reloadMessages()
        awaitMain { vm._interactionsList.size == 2 && vm.contactState.value != null && vm.contactChannelsState.value.isNotEmpty() }

        assertEquals(listOf("Second question", "First question"), vm._interactionsList.map { it.plainText() })
        assertEquals(number, vm.contactChannelsState.value.single().channelValue)
    }
}
