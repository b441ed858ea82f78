/*
 * Contract for fetching a call's sentiment as a stream of UiResult states, keyed by tenant and
 * interaction ids.
 */
package com.selderia.mobile.domain.usecases.classification.sentimentAnalysis

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import api.CallSentimentResult

interface SentimentAnalysisUseCase {

    operator fun invoke(tenantId: String, interactionId: String): Flow<UiResult<CallSentimentResult>>

}
