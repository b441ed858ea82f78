/*
 * Picks the account's first phone number in Settings, Preferences and checks that the server then
 * returns it as the preferred caller number.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasText
import api.ChannelApi
import api.PhoneNumberApi2
import com.selderia.mobile.R
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.await
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.tap
import com.selderia.mobile.testing.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preferred outgoing caller number, picked in Settings → Preferences, is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class PreferredCallerNumberTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun aPickedNumberIsSaved() {
        // The first phone channel the server lists is the one to pick.
        val number = runBlocking { start.app.api<ChannelApi>().getInternalChannels() }.results!!.first { it.channelType == "phone" }.channelValue!!
        start.tap("Settings")
        start.tap(start.text(R.string.preferences))
        // Matched by substring, since the row's text can hold more than the number.
        start.tap(number, substring = true)
        // The screen closes once the choice is saved, back on Settings.
        awaitMain { start.compose.onAllNodes(hasText(start.text(R.string.select_phone_number))).fetchSemanticsNodes().isEmpty() }
        start.await(hasText(start.text(R.string.preferences)))
        // The server's phone-number attribute must now equal the picked channel value.
        assertEquals(number, runBlocking { start.app.api<PhoneNumberApi2>().getPhoneNumber() }.results!!.attributeValue)
    }
}
