package com.selderia.mobile.jobs

import api.InteractionInfoApi
import com.selderia.mobile.data.repositories.ClassificationRepositoryImpl
import com.selderia.mobile.domain.usecases.classification.sentimentAnalysis.GetCallSentimentAnalysisUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: sentiment of both sides of a conversation, through the sentiment use case. */
@RunWith(RobolectricTestRunner::class)
class CallSentimentTest {
    @get:Rule val app = StandInApp()

    @Test
    fun aHappyCustomerIsShownAsPositive() = runBlocking {
        val interactionId = app.messageFromOutside("+15550004444", "Thank you, great service").get("interaction_id").asString
        val analysis = GetCallSentimentAnalysisUseCase(ClassificationRepositoryImpl(app.api<InteractionInfoApi>()))
        val result = (analysis(app.login.user.tenantId, interactionId).last() as UiResult.Success).value!!
        assertEquals("positive", result.caller.sentiment.label)
        assertEquals("neutral", result.receiver.sentiment.label)
    }
}
