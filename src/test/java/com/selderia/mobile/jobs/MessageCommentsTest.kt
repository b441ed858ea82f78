package com.selderia.mobile.jobs

import api.InteractionCommentApi
import app.chat2.SendingStatus
import com.selderia.mobile.data.repositories.InteractionCommentsRepositoryImpl
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsUseCase
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: team comments on a single message, through the comment use cases. */
@RunWith(RobolectricTestRunner::class)
class MessageCommentsTest {
    @get:Rule val app = StandInApp()

    private val repository by lazy { InteractionCommentsRepositoryImpl(app.api<InteractionCommentApi>()) }

    private fun post(interactionId: String, text: String) = runBlocking {
        PostInteractionCommentUseCase(repository).postInteractionComment(interactionId, text, app.login.user, text).toList()
    }

    @Test
    fun aCommentOnAMessageIsSentAndListed() {
        val interactionId = app.messageFromOutside("+15550009999", "Can I change my booking?").get("interaction_id").asString
        val (placeholder, sent) = post(interactionId, "Yes, I will call her")
        assertEquals(SendingStatus.SENDING, placeholder.sendStatus)
        assertEquals(placeholder.tempId, sent.tempId)
        assertEquals(SendingStatus.SENT, sent.sendStatus)

        val listed = runBlocking { GetInteractionCommentsUseCase(repository).getInteractionComments(interactionId).last() }
        assertEquals(listOf("Yes, I will call her"), (listed as UiResult.Success).value!!.map { it.content.single().text })
    }

    @Test
    fun aCommentThatCannotBeSentKeepsItsPlaceholderMarkedAsFailed() {
        val (placeholder, failed) = post("no-such-message", "Hello?")
        assertEquals(placeholder.copy(sendStatus = SendingStatus.ERROR), failed)
    }
}
