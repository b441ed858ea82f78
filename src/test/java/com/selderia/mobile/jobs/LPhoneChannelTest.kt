package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.SetInitialInputCoroutine
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 75: the channels list and the phone channel's settings: name, forwarding and recording are saved. */
@RunWith(RobolectricTestRunner::class)
class LPhoneChannelTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun phoneChannelSettingsAreSaved() {
        val screen = start.viewModel<ChannelsViewModel>()
        runBlocking { SetInitialInputCoroutine(screen) }
        screen.setCurrentChannel(screen.findPhoneChannel())
        val recordBefore = screen.record.value
        screen.updateChannelName("Front desk")
        screen.toggleRecord()
        screen.setCallForwardingActive(true)
        screen.updateForwardNumber("+12025550143")
        screen.submitChannelUpdate()
        awaitMain { screen.findPhoneChannel()?.channelName == "Front desk" }

        runBlocking { SetInitialInputCoroutine(screen) }
        val saved = screen.findPhoneChannel()!!
        assertEquals(Triple("Front desk", !recordBefore, "+12025550143"), Triple(saved.channelName, saved.record, saved.forward))
        assertTrue(screen.callForwardingActive.value)
    }

    @Test
    fun forwardingToAnInvalidNumberIsRefused() {
        val screen = start.viewModel<ChannelsViewModel>()
        runBlocking { SetInitialInputCoroutine(screen) }
        screen.setCurrentChannel(screen.findPhoneChannel())
        screen.setCallForwardingActive(true)
        screen.updateForwardNumber("12")
        screen.submitChannelUpdate()
        assertTrue(screen.submissionError.value)
    }
}
