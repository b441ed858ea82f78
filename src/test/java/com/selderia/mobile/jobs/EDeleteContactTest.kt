/*
 * Deletes a contact through the contacts list's view model, with no UI clicks. Two contacts are
 * created, the test waits until the view model's state lists both, and one is chosen from that
 * state. The action sheet is opened for it and deleteContact is called. The test then checks both
 * the view model's list and the backend.
 */
package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.eContactNames
import com.selderia.mobile.presentation.viewmodels.UiResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delete a contact from the contacts list's action sheet, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EDeleteContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun aDeletedContactLeavesTheListAndTheBackend() {
        start.contact("Ada", "Lovelace")
        start.contact("Grace", "Hopper")
        val contacts = start.viewModel<ContactsViewModel>()
        // eContactNames may be null while the state is not a success, so the safe call makes the
        // condition false until the list has loaded.
        awaitMain { contacts.uiStateFlow.value.eContactNames()?.size == 2 }

        // The success value groups contacts into lists. Flattening them gives every contact, and
        // first throws if none has that given name.
        val grace = (contacts.uiStateFlow.value as UiResult.Success).value!!.values.flatten().first { it.givenName == "Grace" }
        // deleteContact takes no argument, so opening the sheet first is what chooses the contact
        // to delete.
        contacts.showActionBottomSheet(grace)
        contacts.deleteContact()
        awaitMain { contacts.uiStateFlow.value.eContactNames() == listOf("Ada Lovelace") }
        // The backend must agree with the list, which proves the delete was sent and did not only
        // change local state.
        assertEquals(listOf("Ada Lovelace"), start.contactNames())
    }
}
