package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel
import com.selderia.mobile.testing.EPhoneBook
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 48: import the phone's contacts: the address book is read, the picked ones are uploaded. */
@RunWith(RobolectricTestRunner::class)
class EImportDeviceContactsTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun thePickedPhoneContactsBecomeContacts() {
        EPhoneBook.install(
            "1" to Triple("Ada", "Lovelace", listOf("+14155550123")),
            "2" to Triple("Grace", "Hopper", listOf("+14155550124")),
        )
        val import = start.destinationViewModel<ImportDeviceContactsViewModel>()
        import.loadContacts()
        awaitMain { import.isContactsLoaded.value }
        assertEquals(listOf("Ada Lovelace", "Grace Hopper"), import.contactsList.map { it.fullName }.sorted())

        import.selectedContacts["2"] = true
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { import.events.collect { } }
        import.uploadContacts()
        awaitMain { !import.isLoadingContacts.value }
        collecting.cancel()
        assertEquals(listOf("Grace Hopper"), start.contactNames())
    }
}
