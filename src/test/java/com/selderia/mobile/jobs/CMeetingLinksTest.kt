/*
 * Checks the meeting-link entries of the composer's more-actions sheet once the Zoom and Calendly
 * integrations are linked. Linking opens each integration's start URL with openInBrowser; an
 * inbound message then gives a conversation to open. linkFrom drives one entry from start to
 * finish. It opens the sheet, triggers the entry and reads the link text from the dialog. It then
 * copies the link, compares it with the clipboard and closes the dialog. Finally each link is
 * fetched over HTTP and must answer with a meeting body.
 */
package com.selderia.mobile.jobs

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import api.IntegrationApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.openInBrowser
import com.selderia.mobile.testing.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With Zoom and Calendly linked, the composer's more-actions sheet makes a Zoom room link and gives the Calendly invite link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CMeetingLinksTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /** From the sheet's [entry], the link dialog shows a link under [linkPart]; its copy button copies it; the link. */
    private fun linkFrom(entry: Int, linkPart: String): String {
        // Index 0 is the first of the composer's "more actions" icons, the one that opens the
        // sheet; the other icons share that description.
        compose.onAllNodesWithContentDescription("more actions")[0].performClick()
        // The sheet's last entries lie below the test's 470dp screen, so its click is given as the entry's own action.
        compose.awaitText(compose.activity.getString(entry))
        // hasClickAction leaves out the bare label, so the OnClick action goes to the clickable
        // entry itself.
        compose.onAllNodes(hasText(compose.activity.getString(entry)) and hasClickAction())[0]
            .performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.settle()
        compose.awaitText(linkPart, substring = true)
        // single() needs exactly one text node holding linkPart, and the link is read from that
        // node's Text semantics.
        val link = compose.onAllNodes(hasText(linkPart, substring = true)).fetchSemanticsNodes().single()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].single().text
        // assertCountEquals(1) makes sure the dialog has only one clickable node, so the click
        // cannot land on a different control.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog())).assertCountEquals(1)[0].performClick() // copy
        val clipboard = app.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Back goes to the dialog found through Robolectric's record of the latest dialog shown,
        // not to the activity.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed() // back closes the link dialog
        // Waiting until no node holds linkPart means the next linkFrom call starts with this
        // dialog gone, so its single() cannot also see the old link.
        compose.awaitScreen("the link dialog stayed") { compose.onAllNodes(hasText(linkPart, substring = true)).fetchSemanticsNodes().isEmpty() }
        return link
    }

    @Test
    fun theSheetGivesAZoomRoomAndTheCalendlyInvite() {
        val integrations = app.api<IntegrationApi>()
        // runBlocking gets each start URL from IntegrationApi; both integrations are linked before
        // the conversation is opened.
        app.openInBrowser(runBlocking { integrations.startZoom() }.url)
        app.openInBrowser(runBlocking { integrations.startCalendly() }.url)
        app.messageFromOutside("+15550001313", "Can we meet?")
        compose.openConversationFromInbox("Can we meet?")

        // The two calls run one after the other, and each closes its own dialog, so the Calendly
        // lookup sees only its own link.
        val zoom = linkFrom(R.string.create_zoom_meeting, "/_standin/meeting/zoom-")
        val calendly = linkFrom(R.string.calendly_meeting, "/_standin/meeting/calendly/")
        // Both links open on the stand-in.
        for (link in listOf(zoom, calendly)) okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(link).build()).execute().use {
            // use closes each response; body!! fails the test if the link answered with no body.
            assertTrue(it.body!!.string().startsWith("meeting "))
        }
    }
}
