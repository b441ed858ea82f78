/*
 * Checks the two import rows on the contacts screen's settings. Each row must start an outside
 * activity whose URL names its provider. Robolectric's shadow application records started
 * activities. openedUrl waits until one with data exists and then takes it, so each row's intent
 * is read once and in order.
 */
package com.selderia.mobile.jobs

import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** The contacts screen's settings -> import from Google and from Outlook: each opens its sign-in page outside the app. */
@RunWith(RobolectricTestRunner::class)
class EImportContactsLinkTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    private fun openedUrl(): String {
        // The shadow of the application records every activity started from the app.
        val app = shadowOf(start.compose.activity.application)
        // peekNextStartedActivity looks without taking, so the poll does not use up the intent it
        // is waiting for.
        awaitMain { app.peekNextStartedActivity()?.data != null }
        // nextStartedActivity removes the intent, so the second call sees only the second row's
        // intent.
        return app.nextStartedActivity.data.toString()
    }

    @Test
    fun theGoogleAndOutlookRowsOpenTheirSignInPages() {
        start.click(start.compose.activity.getString(R.string.chat))
        start.await(start.compose.activity.getString(R.string.contacts))
        // The contacts screen's settings button sits top right.
        start.clickIcon({ it.top < 80 }) { it.last() }
        // This row should open the first sign-in page.
        start.click(start.compose.activity.getString(R.string.source_code))
        val google = openedUrl()
        // This row should open the second sign-in page.
        start.click(start.compose.activity.getString(R.string.any_problems))
        val outlook = openedUrl()
        // The full URL is the failure text, and only a provider substring is required.
        assertTrue(google, google.contains("google_contacts"))
        assertTrue(outlook, outlook.contains("outlook_contacts"))
    }
}
