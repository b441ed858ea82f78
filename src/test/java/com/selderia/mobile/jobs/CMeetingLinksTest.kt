package com.selderia.mobile.jobs

import api.IntegrationApi
import com.selderia.mobile.presentation.ui.screens.generateCalendlyLink
import com.selderia.mobile.presentation.ui.screens.generateZoomLink
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.openInBrowser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34: with Zoom and Calendly linked, a conversation offers a new Zoom room link and the Calendly invite link. */
@RunWith(RobolectricTestRunner::class)
class CMeetingLinksTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun linkedZoomAndCalendlyGiveLinksToInsert() {
        val integrations = start.app.api<IntegrationApi>()
        start.app.openInBrowser(runBlocking { integrations.startZoom() }.url)
        start.app.openInBrowser(runBlocking { integrations.startCalendly() }.url)
        val caller = "+15550001313"
        val vm = start.conversation("channels", start.app.messageFromOutside(caller, "Can we meet?").get("channel_id").asString, caller)
        awaitMain { vm.isZoomLinkedFlow.value && vm.isCalendlyLinkedFlow.value }

        vm.generateZoomLink()
        vm.generateCalendlyLink()
        awaitMain { vm.zoomGeneratedLinkFlow.value != null && vm.calendlyInviteLinkFlow.value != null }

        assertTrue(vm.zoomGeneratedLinkFlow.value!!.contains("/_standin/meeting/zoom-"))
        assertTrue(vm.calendlyInviteLinkFlow.value!!.contains("/_standin/meeting/calendly/"))
    }
}
