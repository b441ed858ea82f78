/*
 * Imports one contact from the device's address book. The test grants contacts permission,
 * installs a two-entry phone book, opens the import screen from the speed-dial button and ticks
 * only the lower entry's checkbox. After the import, the backend must hold exactly that contact.
 * Confirming the success dialog must bring back a contacts list that shows the imported entry and
 * not the other.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.selderia.mobile.R
import com.selderia.mobile.testing.EPhoneBook
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "+" -> "Import From Phone" lists the address book; the picked contact is imported and Contacts lists it. */
@RunWith(RobolectricTestRunner::class)
class EImportDeviceContactsTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun thePickedPhoneContactBecomesAContact() {
        // With the permission granted, the import screen can read the address book with no runtime
        // prompt.
        shadowOf(start.compose.activity.application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        // Each entry pairs an id with a given name, a family name and a list of numbers.
        EPhoneBook.install(
            "1" to Triple("Ada", "Lovelace", listOf("+14155550123")),
            "2" to Triple("Grace", "Hopper", listOf("+14155550124")),
        )
        start.click(start.compose.activity.getString(R.string.chat))
        start.await(start.compose.activity.getString(R.string.contacts))
        // The speed-dial button sits bottom right, above the tab bar.
        start.clickIcon({ it.right > 250 && it.top > 300 && it.bottom < 410 })
        // The speed-dial menu offers import from the phone as one of its items.
        start.click("Import From Phone")
        // Each row's checkbox sits beside its name: Grace's is the lowest.
        start.await("Grace Hopper")
        // The toggleable nodes are sorted top to bottom, so the last one belongs to the lowest
        // row, the second entry of the book.
        val boxes = start.compose.onAllNodes(isToggleable()).fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
        // The click targets that exact checkbox by its semantics id.
        start.compose.onNode(SemanticsMatcher("Grace's checkbox") { it.id == boxes.last().id }).performClick()
        start.click(start.compose.activity.getString(R.string.import_))
        // The wait ends at the first saved contact, and the next check fails if it is not the only
        // one.
        awaitMain { start.contactNames().isNotEmpty() }
        assertEquals(listOf("Grace Hopper"), start.contactNames())
        // The success dialog's confirm returns to Contacts, which reloads its list: Grace shows there, Ada (not imported) does not.
        start.click(start.compose.activity.getString(R.string.confirm))
        // A timed-out wait surfaces as IllegalStateException. Here it becomes an assertion failure
        // that carries the screen's text.
        try { awaitMain { !start.shown("Ada Lovelace") && start.shown("Grace Hopper") } }
        catch (e: IllegalStateException) { throw AssertionError("Contacts does not list Grace Hopper; on screen: " + start.screen(), e) }
    }
}
