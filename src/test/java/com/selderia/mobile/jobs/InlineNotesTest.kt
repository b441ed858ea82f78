/*
 * Calls the inline-note use case directly on a repository over the app's API, with neither a
 * contact nor a conversation, collects every status the flow emits, and expects the last one to be
 * FAILED.
 */
package com.selderia.mobile.jobs

import api.IxleTiaApi
import app.chat.MessageStatus
import app.model.ChannelType
import com.selderia.mobile.data.repositories.InlineNotesRepository
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCaseImpl
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inline notes' error path (the screen test is CTypingAndNotesTest): a note the backend refuses ends marked failed. */
@RunWith(RobolectricTestRunner::class)
class InlineNotesTest {
    @get:Rule val app = StandInApp()

    @Test
    fun aNoteWithNeitherContactNorConversationIsMarkedFailed() {
        val notes = runBlocking {
            // toList returns only once the flow completes, so notes holds every emitted state and
            // the last one is final.
            AddIxleTiaUseCaseImpl(InlineNotesRepository(app.api<IxleTiaApi>()))
                .addIxleTia(null, "VIP caller", ChannelType.PHONE, "+15550006666", "VIP caller", null).toList()
        }
        assertEquals(MessageStatus.FAILED, notes.last().status)
    }
}
