package com.selderia.mobile.jobs

import api.ContactApi
import api.ContactBody
import api.TagApi
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.TagsRepository
import com.selderia.mobile.testing.StandInApp
import contact.dto.ContactTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 46: tags on a contact, through TagsRepository. */
@RunWith(RobolectricTestRunner::class)
class ContactTagsTest {
    @get:Rule val app = StandInApp()

    @Test
    fun aTagIsAddedToAContactOfferedToOthersAndRemoved() = runBlocking {
        val contactId = app.api<ContactApi>().createContact(ContactBody("Ada", "Lovelace", "", "", "", null, emptyList(), null)).results.contact_id
        val tags = TagsRepository(app.api<TagApi>())

        tags.addContactTag(contactId, listOf(ContactTag("VIP", null, "#d32f2f")))
        val vip = (tags.getContactTags(contactId) as Result.Success).value.single()
        assertEquals("VIP", vip.tag)
        assertEquals(listOf("VIP"), (tags.getAllTenantTags() as Result.Success).value.map { it.tag })

        tags.deleteContactTag(contactId, vip.tagId)
        assertEquals(0, (tags.getContactTags(contactId) as Result.Success).value.size)
    }
}
