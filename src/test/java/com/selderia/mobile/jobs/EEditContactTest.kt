/*
 * Renames a contact through the UI. The test opens the contact's details, taps Edit, waits for the
 * form to hold the stored family name, replaces that text and saves. The backend is then polled
 * until it reports the new full name.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Details -> Edit shows the contact in the form; a changed last name is saved. */
@RunWith(RobolectricTestRunner::class)
class EEditContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules
    private fun text(id: Int) = start.compose.activity.getString(id)

    @Test
    fun aRenamedContactIsSaved() {
        start.contact("Ada", "Byron")
        start.openContacts("Ada Byron")
        start.click("Ada Byron")
        start.click(text(R.string.edit))
        // The form fills asynchronously, so the wait ensures there is a field holding the old name
        // before it is replaced.
        start.awaitField("Byron")
        // performTextReplacement swaps the whole text, unlike performTextInput, which would add to
        // it.
        start.compose.onNode(hasSetTextAction() and hasText("Byron")).performTextReplacement("Lovelace")
        start.click(text(R.string.save), topmost = true)
        // Equality with a one-name list also shows that no second contact was created.
        awaitMain { start.contactNames() == listOf("Ada Lovelace") }
    }
}
