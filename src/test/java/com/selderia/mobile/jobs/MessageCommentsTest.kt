/*
 * Posts a comment on a message id the server does not know. It checks that the use case's flow
 * emits a sending placeholder, then the same comment marked as failed.
 */
package com.selderia.mobile.jobs

import api.InteractionCommentApi
import com.selderia.mobile.data.repositories.InteractionCommentsRepositoryImpl
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentUseCase
import app.chat2.SendingStatus
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message comments' error path (the screens are in CConversationScreenTest): a comment that cannot be sent keeps its placeholder, marked failed. */
@RunWith(RobolectricTestRunner::class)
class MessageCommentsTest {
    @get:Rule val app = StandInApp()

    @Test
    fun aCommentThatCannotBeSentKeepsItsPlaceholderMarkedAsFailed() {
        val repository = InteractionCommentsRepositoryImpl(app.api<InteractionCommentApi>())
        val (placeholder, failed) = runBlocking {
            // The flow is collected to a list and split into its first two items; a list shorter
            // than two makes the destructuring throw.
            PostInteractionCommentUseCase(repository).postInteractionComment("no-such-message", "Hello?", app.login.user, "Hello?").toList()
        }
        assertEquals(SendingStatus.SENDING, placeholder.sendStatus)
        // Only the status may differ between the two emissions.
        assertEquals(placeholder.copy(sendStatus = SendingStatus.ERROR), failed)
    }
}
