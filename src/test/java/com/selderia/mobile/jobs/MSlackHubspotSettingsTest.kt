package com.selderia.mobile.jobs

import com.selderia.mobile.data.models.integrations.IntegrationParameterKey
import com.selderia.mobile.presentation.ui.screens.integrations.hubspot.updateAttribute
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.linkIntegration
import com.selderia.mobile.testing.viewModelWith
import api.IntegrationApi
import integration.HubspotAttribute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 83: Slack settings (notifying channel, a notification switch) and a HubSpot sync switch, kept by the server. */
@RunWith(RobolectricTestRunner::class)
class MSlackHubspotSettingsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun slackAndHubspotSettingsAreSaved() {
        assertTrue(start.linkIntegration { getConnectSlackLink() }.contains("linked"))
        val slack = start.viewModelWith<SlackSettingsViewModel>()
        awaitMain { slack.slackChannelsState.value is UiState.Success<*> }
        val channel = (slack.slackChannelsState.value as UiState.Success).value.first()
        slack.setSelectedChannel(channel)
        val missedCalls = IntegrationParameterKey.MISSED_CALL_NOTIFICATION.key
        slack.setSlackParameter(missedCalls, true)
        awaitMain { runBlocking { start.app.api<IntegrationApi>().getSlackParameters() }.results!!.single { it.id == missedCalls }.value == "on" }

        val reopened = start.viewModelWith<SlackSettingsViewModel>()
        awaitMain { reopened.slackParametersState.first { it.attributeName == missedCalls }.attributeValue == "on" }

        assertTrue(start.linkIntegration { getConnectHubspotLink() }.contains("linked"))
        val hubspot = start.viewModelWith<HubspotSettingsViewModel>()
        val syncNotes = HubspotAttribute.SYNC_NOTE.value
        awaitMain { !hubspot.hubspotAttributesState.value.isEmpty() }
        hubspot.updateAttribute(syncNotes, true)
        val integrations = start.app.api<IntegrationApi>()
        awaitMain { runBlocking { integrations.getHubspotToggleAttributes() }.results!!.single { it.id == syncNotes }.value == "on" }
        val hubspotAgain = start.viewModelWith<HubspotSettingsViewModel>()
        awaitMain { hubspotAgain.hubspotAttributesState.value.first { it.attributeName == syncNotes }.attributeValue == "on" }
    }
}
