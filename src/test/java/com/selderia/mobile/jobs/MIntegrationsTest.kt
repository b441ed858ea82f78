package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import api.IntegrationApi
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.await
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.linkFromHub
import com.selderia.mobile.testing.press
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's integrations hub: Slack and HubSpot connected through their sign-in pages, shown linked, then removed. */
@RunWith(RobolectricTestRunner::class)
class MIntegrationsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private fun linked(key: String) = runBlocking { start.app.api<IntegrationApi>().getIntegrationsLinked() }.results!!.integrations!![key] == true
    private fun back() = start.compose.activity.onBackPressedDispatcher.onBackPressed()

    @Test
    fun slackAndHubspotAreConnectedAndDisconnected() {
        // The hub's row (the stand-in's key in lowercase) and the title its screen gives.
        for ((row, title) in listOf("Slack" to "Slack", "Hubspot" to "HubSpot")) {
            val key = row.lowercase()
            // Linked through its sign-in page, the hub opened anew offers its Settings; its screen removes it.
            start.linkFromHub(row)
            assertTrue(linked(key))
            start.press(row)
            start.press("Remove integration $title")
            start.await(hasText("Remove integration") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
            // Unlinked, the screen drops its remove row.
            val removeRow = hasText("Remove integration $title") and !hasAnyAncestor(isDialog())
            awaitMain { start.compose.mainClock.advanceTimeByFrame(); start.compose.onAllNodes(removeRow).fetchSemanticsNodes().isEmpty() }
            assertFalse(linked(key))
            back()
            back()
        }
    }
}
