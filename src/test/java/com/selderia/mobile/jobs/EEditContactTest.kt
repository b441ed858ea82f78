package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 43: details -> Edit shows the contact in the form; a changed last name is saved; blocking from the form. */
@RunWith(RobolectricTestRunner::class)
class EEditContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules
    private fun text(id: Int) = start.compose.activity.getString(id)

    @Test
    fun aRenamedContactIsSavedAndTheFormBlocksIt() {
        val id = start.contact("Ada", "Byron")
        start.openContacts("Ada Byron")
        start.click("Ada Byron")
        start.click(text(R.string.edit))
        start.awaitField("Byron")
        start.compose.onNode(hasSetTextAction() and hasText("Byron")).performTextReplacement("Lovelace")
        start.click(text(R.string.save), topmost = true)
        awaitMain { start.contactNames() == listOf("Ada Lovelace") }

        // Options -> "Edit contact" opens the same form, whose block button asks first.
        start.click("Ada Lovelace")
        start.click(text(R.string.edit_contact))
        start.awaitField("Lovelace")
        start.click(text(R.string.save))
        start.click(text(R.string.block_contact))
        awaitMain { runBlocking { start.app.api<api.ContactApi>().getContactDetails(id) }.results.isBlocked }
    }
}
