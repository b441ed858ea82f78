package com.selderia.mobile.jobs

import api.ChannelApi
import app.model.request.FacebookPageLinkBody
import com.selderia.mobile.presentation.viewmodels.settings.ChannelEvent
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel
import com.selderia.mobile.presentation.viewmodels.settings.getTwitterChannelConnectLink
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.launchCollect
import com.selderia.mobile.testing.openInBrowser
import com.selderia.mobile.testing.viewModelWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 78: a linked Facebook page is disconnected; X (Twitter) is connected through its sign-in page. */
@RunWith(RobolectricTestRunner::class)
class LDisconnectChannelTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private val channels get() = start.app.api<ChannelApi>()
    private fun types() = runBlocking { channels.getInternalChannels() }.results!!.map { it.channelType }

    @Test
    fun facebookIsDisconnectedAndXConnected() {
        runBlocking { channels.initFb(FacebookPageLinkBody("fb-page-7", "fb-user-token", "fb-user-7", "page-token-7")) }
        val page = runBlocking { channels.getInternalChannels() }.results!!.single { it.channelType == "facebook" }
        val screen = start.viewModelWith<EditFacebookChannelViewModel>("channelId" to page.channelId)
        awaitMain { screen.channel.value != null && !screen.isLoading.value }
        runBlocking { screen.disconnect() }
        assertEquals(false, "facebook" in types())

        val list = start.viewModel<ChannelsViewModel>()
        val events = mutableListOf<ChannelEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launchCollect(list.eventFlow) { events += it }
        list.getTwitterChannelConnectLink()
        awaitMain { events.isNotEmpty() }
        collecting.cancel()
        openInBrowser((events.single() as ChannelEvent.TwitterConnectLinkReceived).url)
        assertEquals(true, "twitter" in types())
    }
}
