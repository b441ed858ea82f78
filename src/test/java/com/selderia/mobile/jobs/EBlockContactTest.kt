package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.eContactNames
import contact.dto.BlockedStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 45: block and unblock a contact from the contacts list's action sheet, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EBlockContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    private fun ContactsViewModel.ada() = (uiStateFlow.value as UiResult.Success).value!!.values.flatten().single()
    private fun blockedOnBackend() = runBlocking { start.app.api<api.ContactApi>().getContacts() }.results.single().isBlocked

    @Test
    fun aBlockedContactIsMarkedAndThenUnblocked() {
        start.contact("Ada", "Lovelace")
        val contacts = start.viewModel<ContactsViewModel>()
        awaitMain { contacts.uiStateFlow.value.eContactNames()?.size == 1 }

        contacts.showActionBottomSheet(contacts.ada())
        contacts.blockContact()
        awaitMain { contacts.ada().blockedStatus == BlockedStatus.BLOCKED }
        assertEquals(true, blockedOnBackend())

        contacts.showActionBottomSheet(contacts.ada())
        contacts.unblockContact()
        awaitMain { !blockedOnBackend() }
    }
}
