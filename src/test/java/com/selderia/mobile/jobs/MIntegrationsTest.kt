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
import com.selderia.mobile.testing.integrationsHub
import com.selderia.mobile.testing.linkOfTopBarAction
import com.selderia.mobile.testing.openInBrowser
import com.selderia.mobile.testing.press
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 82: the drawer's integrations hub: Slack connected through its sign-in page, shown linked, then removed. */
@RunWith(RobolectricTestRunner::class)
class MIntegrationsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private fun slackLinked() = runBlocking { start.app.api<IntegrationApi>().isSlackLinked() }.isLinked
    private fun back() = start.compose.activity.onBackPressedDispatcher.onBackPressed()

    @Test
    fun slackIsConnectedAndDisconnected() {
        start.integrationsHub()
        start.press("Slack")
        // Not linked: the top bar's action (an unlabelled add icon, right of the title) asks for Slack's sign-in page.
        start.await(hasText("Get notifications in Slack"))
        assertTrue(openInBrowser(start.linkOfTopBarAction()).contains("slack linked"))
        assertTrue(slackLinked())

        // Opened anew from the drawer, the hub shows Slack linked (its row offers Settings); its screen removes it.
        back()
        back()
        start.integrationsHub()
        start.await(hasText("Settings") and hasAnyAncestor(hasText("Slack")))
        start.press("Slack")
        start.press("Remove integration Slack")
        start.await(hasText("Remove integration") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        // Unlinked, the screen drops its remove row.
        val removeRow = hasText("Remove integration Slack") and !hasAnyAncestor(isDialog())
        awaitMain { start.compose.mainClock.advanceTimeByFrame(); start.compose.onAllNodes(removeRow).fetchSemanticsNodes().isEmpty() }
        assertFalse(slackLinked())
    }
}
