package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.ui.screens.addChannelToContact
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.contacts.ContactEvent
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 50: pick a contact for a conversation's number: the number becomes the picked contact's channel. */
@RunWith(RobolectricTestRunner::class)
class ESelectAContactTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun thePickedContactGetsTheNumber() {
        start.contact("Ada", "Lovelace")
        val list = start.openContactsList(1)
        val ada = (list.uiStateFlow.value as UiResult.Success).value!!.values.flatten().single()

        val picker = start.destinationViewModel<SelectAContactViewModel>()
        val events = mutableListOf<ContactEvent>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { picker.eventFlow.collect { events += it } }
        picker.addChannelToContact(ada.id, "phone", "Mobile", "+14155550199")
        awaitMain { events.isNotEmpty() }
        collecting.cancel()

        assertEquals(listOf(ContactEvent.ChannelAdded(ada.id)), events)
        val channels = runBlocking { start.app.api<api.ContactApi>().getContactChannels(ada.id) }.results
        assertEquals(listOf("+14155550199"), channels.map { it.channelValue })
    }
}
