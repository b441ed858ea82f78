/*
 * Links Slack from the hub, picks its notifying channel and turns on its missed-call switch. Then
 * it links HubSpot, turns on note syncing and runs its contact reset. Each switch is found by its
 * row's label through switchBeside and clicked. It is then polled twice: first on the server until
 * its key's value reads "on", then on screen, a frame at a time, until the switch shows On.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import api.IntegrationApi
import com.selderia.mobile.R
import com.selderia.mobile.data.models.integrations.IntegrationParameterKey
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.await
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.linkFromHub
import com.selderia.mobile.testing.press
import com.selderia.mobile.testing.shownTexts
import com.selderia.mobile.testing.text
import integration.HubspotAttribute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the drawer's hub, Slack settings (notifying channel, a notification switch) and a HubSpot sync switch, kept by the server; then HubSpot's contact import. */
@RunWith(RobolectricTestRunner::class)
class MSlackHubspotSettingsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    /**
     * A getter, so the API is asked for again on each use.
     */
    private val integrations get() = start.app.api<IntegrationApi>()
    private fun back() = start.compose.activity.onBackPressedDispatcher.onBackPressed()

    /** The switch level with [label] (its row's). */
    private fun switchBeside(label: String): Int {
        val row = start.await(hasText(label)).fetchSemanticsNode().boundsInRoot
        // Gives the index of the first switch whose vertical centre lies within the label's row. A
        // label spanning 300 to 348 picks a switch centred at 324; with no such switch,
        // indexOfFirst gives -1.
        return start.compose.onAllNodes(isToggleable()).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }
    }
    private fun isOn(label: String) = start.compose.onAllNodes(isToggleable()).fetchSemanticsNodes()[switchBeside(label)].config[SemanticsProperties.ToggleableState] == ToggleableState.On

    @Test
    fun slackAndHubspotSettingsAreSaved() {
        start.linkFromHub("Slack").performClick()
        start.press(start.text(R.string.settings_slack_channel))
        start.press("#general")
        back()
        // The settings screen shows the picked channel without its "#".
        start.await(hasText("general"))
        val missedCalls = start.text(R.string.settings_slack_missed_call)
        start.compose.onAllNodes(isToggleable())[switchBeside(missedCalls)].performClick()
        val missedCallsKey = IntegrationParameterKey.MISSED_CALL_NOTIFICATION.key
        awaitMain { runBlocking { integrations.getSlackParameters() }.results!!.single { it.id == missedCallsKey }.value == "on" }
        // Each poll moves the clock one frame, so the switch is redrawn from the saved state
        // before it is read.
        awaitMain { start.compose.mainClock.advanceTimeByFrame(); isOn(missedCalls) }

        // Two back presses leave the Slack screens before HubSpot is linked from the hub.
        back()
        back()
        start.linkFromHub("Hubspot").performClick()
        val syncNotes = start.text(R.string.hubspot_attribute_sync_note)
        start.compose.onAllNodes(isToggleable())[switchBeside(syncNotes)].performClick()
        awaitMain { runBlocking { integrations.getHubspotToggleAttributes() }.results!!.single { it.id == HubspotAttribute.SYNC_NOTE.value }.value == "on" }
        awaitMain { start.compose.mainClock.advanceTimeByFrame(); isOn(syncNotes) }

        // Reset imports the HubSpot contacts again; the server's success shows the succeeded dialog.
        start.press(start.text(R.string.hubspot_settings_reset))
        val succeeded = start.text(R.string.hubspot_settings_dialog_succeeded)
        // Waits for either outcome, so a failed reset also ends the wait; the assert below then
        // reports every text on screen.
        start.await(hasText(succeeded) or hasText(start.text(R.string.hubspot_settings_dialog_failed)))
        assertTrue(start.shownTexts().toString(), succeeded in start.shownTexts())
        // The top bar's back arrow leads back to the hub.
        start.await(hasContentDescription("BACK") and hasClickAction()).performClick()
        // The hub is back when a Settings entry sits under the Hubspot row.
        start.await(hasText("Settings") and hasAnyAncestor(hasText("Hubspot")))
    }
}
