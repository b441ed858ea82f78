package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import api.IntegrationApi
import com.selderia.mobile.R
import com.selderia.mobile.data.models.integrations.IntegrationParameterKey
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.await
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.integrationsHub
import com.selderia.mobile.testing.linkOfTopBarAction
import com.selderia.mobile.testing.openInBrowser
import com.selderia.mobile.testing.press
import com.selderia.mobile.testing.text
import integration.HubspotAttribute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 83: from the drawer's hub, Slack settings (notifying channel, a notification switch) and a HubSpot sync switch, kept by the server. */
@RunWith(RobolectricTestRunner::class)
class MSlackHubspotSettingsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private val integrations get() = start.app.api<IntegrationApi>()
    private fun back() = start.compose.activity.onBackPressedDispatcher.onBackPressed()

    /** Links [name] from its hub screen (the top bar's unlabelled add action opens its sign-in page), then opens its Settings from the hub opened anew. */
    private fun linkThenOpenSettings(name: String) {
        start.integrationsHub()
        start.press(name)
        start.await(hasText(start.text(R.string.more_about_integration)))
        assertTrue(openInBrowser(start.linkOfTopBarAction()).contains("linked"))
        back()
        back()
        start.integrationsHub()
        start.await(hasText("Settings") and hasAnyAncestor(hasText(name))).performClick()
    }

    /** The switch level with [label] (its row's). */
    private fun switchBeside(label: String): Int {
        val row = start.await(hasText(label)).fetchSemanticsNode().boundsInRoot
        return start.compose.onAllNodes(isToggleable()).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }
    }
    private fun isOn(label: String) = start.compose.onAllNodes(isToggleable()).fetchSemanticsNodes()[switchBeside(label)].config[SemanticsProperties.ToggleableState] == ToggleableState.On

    @Test
    fun slackAndHubspotSettingsAreSaved() {
        linkThenOpenSettings("Slack")
        start.press(start.text(R.string.settings_slack_channel))
        start.press("#general")
        back()
        start.await(hasText("general"))
        val missedCalls = start.text(R.string.settings_slack_missed_call)
        start.compose.onAllNodes(isToggleable())[switchBeside(missedCalls)].performClick()
        val missedCallsKey = IntegrationParameterKey.MISSED_CALL_NOTIFICATION.key
        awaitMain { runBlocking { integrations.getSlackParameters() }.results!!.single { it.id == missedCallsKey }.value == "on" }
        awaitMain { start.compose.mainClock.advanceTimeByFrame(); isOn(missedCalls) }

        back()
        back()
        linkThenOpenSettings("Hubspot")
        val syncNotes = start.text(R.string.hubspot_attribute_sync_note)
        start.compose.onAllNodes(isToggleable())[switchBeside(syncNotes)].performClick()
        awaitMain { runBlocking { integrations.getHubspotToggleAttributes() }.results!!.single { it.id == HubspotAttribute.SYNC_NOTE.value }.value == "on" }
        awaitMain { start.compose.mainClock.advanceTimeByFrame(); isOn(syncNotes) }
    }
}
