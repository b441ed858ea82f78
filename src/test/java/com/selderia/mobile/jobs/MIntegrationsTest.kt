package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel
import com.selderia.mobile.presentation.viewmodels.settings.IntegrationsListViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.openInBrowser
import com.selderia.mobile.testing.viewModelWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 82: the integrations hub: connect Slack through its sign-in page, see it linked, disconnect it. */
@RunWith(RobolectricTestRunner::class)
class MIntegrationsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    /** The hub as it opens anew, once its linked-status fetches have answered Slack's state. */
    private fun slackListed(linked: Boolean): Boolean {
        val hub = start.viewModelWith<IntegrationsListViewModel>()
        awaitMain { hub.integrationsListState.first { it.name == "Slack" }.isLinked == linked }
        return hub.myIntegrationsListState.any { it.name == "Slack" }
    }

    @Test
    fun slackIsConnectedAndDisconnected() {
        assertFalse(slackListed(linked = false))
        val connect = start.viewModelWith<ConnectIntegrationViewModel>("is_integration_linked" to false)
        val events = mutableListOf<ConnectEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { connect.eventFlow.collect { events += it } }
        connect.getConnectSlackLink()
        awaitMain { events.isNotEmpty() }
        assertTrue(openInBrowser((events.single() as ConnectEvent.OpenLink).link).contains("slack linked"))
        assertTrue(slackListed(linked = true))

        val linked = start.viewModelWith<ConnectIntegrationViewModel>("is_integration_linked" to true)
        linked.unlinkSlackIntegration()
        awaitMain { !linked.isLinkedState.value }
        collecting.cancel()
        assertFalse(slackListed(linked = false))
    }
}
