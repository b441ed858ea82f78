/*
 * Loads a contact's details and tags through the contact-details view model. A contact is created,
 * and a tag is added to it through the tags repository before any screen loads. getContactDetails
 * is then called on the view model reached from the contacts list. The test waits until both the
 * details state and the tag list are filled, then checks the names and the tag.
 */
package com.selderia.mobile.jobs

import api.TagApi
import com.selderia.mobile.data.repositories.TagsRepository
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import contact.dto.ContactTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contact's details and tags, through the contact-details screen's view model from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EViewContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun theDetailsAndTheContactsTagsAreShown() {
        val id = start.contact("Ada", "Lovelace")
        // The tag is stored on the backend first, so loading the details must fetch it and not
        // rely on local state.
        runBlocking { TagsRepository(start.app.api<TagApi>()).addContactTag(id, listOf(ContactTag("VIP", null, "#d32f2f"))) }

        start.openContactsList(1)
        // This takes the view model of the destination now showing.
        val details = start.destinationViewModel<ViewContactViewModel>()
        details.getContactDetails(id)
        // Details and tags are separate states, so the wait requires both.
        awaitMain { details.contactDetailsState.value is UiState.Success && details.tagsListState.isNotEmpty() }
        // The cast is safe only because the wait above ended on Success.
        val shown = (details.contactDetailsState.value as UiState.Success).data
        assertEquals("Ada" to "Lovelace", shown.givenName to shown.familyName)
        // Only the tag text is compared, not its other fields.
        assertEquals(listOf("VIP"), details.tagsListState.map { it.tag })
    }
}
