package com.selderia.mobile.jobs

import api.ChannelApi
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.signInToFacebook
import com.selderia.mobile.testing.viewModelWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 77: after Facebook's login, the user's pages are listed and the chosen one becomes a channel. */
@RunWith(RobolectricTestRunner::class)
class LLinkFacebookPageTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun aChosenPageIsLinkedAsAChannel() {
        start.signInToFacebook("fb-user-42")
        val screen = start.viewModelWith<FacebookViewModel>("isInstagram" to false)
        screen.loadPagesList()
        awaitMain { screen.pagesList.size == 2 && !screen.isLoading.value }

        val page = screen.pagesList.first()
        screen.selectedPageId.value = page.id
        screen.linkPage()
        awaitMain { screen.showFacebookLinkedPageSuccess.value }

        val facebook = runBlocking { start.app.api<ChannelApi>().getInternalChannels() }.results!!.filter { it.channelType == "facebook" }
        assertEquals(listOf(page.id), facebook.map { it.channelValue })
    }
}
