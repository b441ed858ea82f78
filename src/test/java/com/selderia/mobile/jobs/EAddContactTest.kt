package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Add a contact with a phone channel, through the add-contact screen's view model from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EAddContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun aContactWithAPhoneNumberIsCreatedOnTheBackend() {
        val form = start.destinationViewModel<AddContactViewModel>()
        form.setFirstName("Ada")
        form.setFamilyName("Lovelace")
        form.addChannel("+14155550123", null, "phone")
        // The channel must be in the list before createContact runs, or the contact would be
        // created without it.
        awaitMain { form.channelsListState.size == 1 }
        form.createContact(null)
        // updatedContact turning non-null marks the end of the create call.
        awaitMain { form.updatedContact.value != null }
        assertEquals(listOf("Ada Lovelace"), start.contactNames())
        // single() fails unless the backend holds exactly one contact.
        val id = runBlocking { start.app.api<api.ContactApi>().getContacts() }.results.single().contact_id
        val channels = runBlocking { start.app.api<api.ContactApi>().getContactChannels(id) }.results
        assertEquals(1, channels.size)
    }
}
