package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 43: edit a contact: the edit form is filled from the shown details and saved, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EEditContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun aRenamedContactIsSavedOnTheBackend() {
        val id = start.contact("Ada", "Byron")
        start.openContactsList(1)
        val details = start.destinationViewModel<ViewContactViewModel>()
        details.getContactDetails(id)
        awaitMain { details.contactDetailsState.value is UiState.Success }

        val form = start.destinationViewModel<AddContactViewModel>()
        form.populateFromContact((details.contactDetailsState.value as UiState.Success).data)
        form.setFamilyName("Lovelace")
        form.updateContactWithoutAvatar(id)
        awaitMain { start.contactNames() == listOf("Ada Lovelace") }
    }
}
