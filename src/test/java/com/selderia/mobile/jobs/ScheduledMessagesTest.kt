package com.selderia.mobile.jobs

import androidx.lifecycle.SavedStateHandle
import api.ScheduledMessageApi
import api.UserApi
import app.mapper.MessageMapper
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ScheduleMessageRepository
import com.selderia.mobile.domain.usecases.schedulemessage.CancelScheduledMessageUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesByIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.UpdateScheduledMessageUseCase
import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.utils.GsonProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: the scheduled-messages list, and cancelling one, through its view model. */
@RunWith(RobolectricTestRunner::class)
class ScheduledMessagesTest {
    @get:Rule val app = StandInApp()

    @Test
    fun aScheduledMessageIsListedAndCanBeCancelled() {
        val repository = ScheduleMessageRepository(app.api<ScheduledMessageApi>())
        val ourNumber = runBlocking { app.api<UserApi>().getUserChannels() }.results.first().channelValue
        val tomorrow = System.currentTimeMillis() / 1000 + 86_400
        runBlocking { repository.scheduleMessage(ourNumber, "+15550001111", "See you tomorrow", tomorrow, "UTC", emptyList()) }

        val mapper = MessageMapper(GsonProvider.gsonParser)
        val screen = ScheduledMessagesViewModel(
            GetAllScheduledMessagesUseCase(repository, mapper),
            CancelScheduledMessageUseCase(repository, app.prefs),
            UpdateScheduledMessageUseCase(repository, mapper),
            GetScheduledMessagesByIdUseCase(repository, mapper),
            SavedStateHandle(),
        )
        awaitMain { screen.messageList.isNotEmpty() }
        assertEquals("+15550001111", screen.messageList.single().sendTo)

        screen.setSelectedScheduledMessage(screen.messageList.single())
        screen.cancelScheduledMessage()
        awaitMain { screen.messageList.isEmpty() }
        assertEquals(1, screen.canceledScheduledMessages.value)
        assertEquals(0, (runBlocking { repository.getAllScheduledMessages() } as Result.Success).value.scheduledMessages.size)
    }
}
