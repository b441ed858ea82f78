package com.selderia.mobile.jobs

import api.ChannelApi
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.phoneChannelId
import com.selderia.mobile.testing.viewModelWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 76: a channel's business hours: switched on, timezone changed and saved. */
@RunWith(RobolectricTestRunner::class)
class LBusinessHoursTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun businessHoursAreSwitchedOnAndSaved() {
        val channelId = start.phoneChannelId
        val screen = start.viewModelWith<EditBusinessHoursViewModel>("channelId" to channelId)
        awaitMain { !screen.isLoadingBusinessHoursStatus.value }
        val wasEnabled = screen.isEnabled.value
        screen.toggleStatus()
        awaitMain { screen.isEnabled.value != wasEnabled && !screen.isLoadingBusinessHoursStatus.value }

        screen.setTimezone("Europe/Paris")
        assertTrue(screen.isDirty.value)
        assertTrue(runBlocking { screen.setBusinessHours() })

        val channels = start.app.api<ChannelApi>()
        assertEquals("Europe/Paris", runBlocking { channels.getBusinessHours(channelId) }.results!!.timezone)
        assertEquals(if (wasEnabled) "OFF" else "ON", runBlocking { channels.getBusinessHoursStatus(channelId) }.results)
    }
}
