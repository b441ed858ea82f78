package com.selderia.mobile.jobs

import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Block a contact from its long-press sheet, then unblock it from its details, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EBlockContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules
    private fun text(id: Int) = start.compose.activity.getString(id)
    /**
     * runBlocking makes the API call synchronous, so this can serve as a poll condition in
     * awaitMain.
     */
    private fun blockedOnBackend() = runBlocking { start.app.api<api.ContactApi>().getContacts() }.results.single().isBlocked

    @Test
    fun aContactIsBlockedFromItsSheetAndUnblockedFromItsDetails() {
        start.contact("Ada", "Lovelace")
        start.openContacts("Ada Lovelace")
        // The action sheet opens on a long press, so a touch-input long click is used instead of
        // performClick.
        start.compose.onAllNodesWithText("Ada Lovelace").onFirst().performTouchInput { longClick() }
        start.click(text(R.string.block))
        // Polls the backend until the flag flips, because the block request finishes
        // asynchronously.
        awaitMain { blockedOnBackend() }
        // The block names no unknown-number channel, so the text "null" must not become a blocked number.
        assertEquals(false, runBlocking { start.app.api<api.BlockNumberApi>().isBlockedNumber(api.ChannelValueBody("null")) }.results)

        // Tapping the name opens the contact's details, where the unblock action sits.
        start.click("Ada Lovelace")
        start.click(text(R.string.unblock))
        start.click(text(R.string.confirm))
        // Unblocking takes both the button and the confirmation before the flag clears.
        awaitMain { !blockedOnBackend() }
    }
}
