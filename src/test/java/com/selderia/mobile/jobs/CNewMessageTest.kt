package com.selderia.mobile.jobs

import api.InteractionApi
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.plainText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 37: a new message to a typed number goes out from the business's phone line. */
@RunWith(RobolectricTestRunner::class)
class CNewMessageTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aNewMessageToATypedNumberIsSent() {
        val vm = start.viewModel<NewMessageViewModel>()
        vm.getUserPhoneChannel()
        awaitMain { vm.userSelectedChannelFlow.value.isNotBlank() }

        vm.setMessage("Your table is ready.")
        vm.setPhoneNumber("2015550147")
        vm.sendMessage()
        awaitMain { vm.uiStateFlow.value is UiResult.Success || vm.uiStateFlow.value is UiResult.Failure }

        assertEquals(UiResult.Success::class, vm.uiStateFlow.value::class)
        val channelId = start.app.messageFromOutside("+12015550147", "Thanks!").get("channel_id").asString
        val sent = runBlocking { start.app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!.last()
        assertEquals("Your table is ready.", sent.plainText())
    }
}
