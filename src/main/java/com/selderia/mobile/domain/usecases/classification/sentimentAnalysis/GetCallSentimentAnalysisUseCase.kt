/*
 * Wraps the repository's sentiment request in a cold flow, so each collection runs it again. Each
 * run emits Idle, then makes one analyzeSentiment call for the tenant and interaction, then emits
 * a Success or Failure built from the response.
 */
package com.selderia.mobile.domain.usecases.classification.sentimentAnalysis

import repositories.ProfileApi
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.resolveMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.CallSentimentResult

class GetCallSentimentAnalysisUseCase(private val classificationRepository: ProfileApi) :
    SentimentAnalysisUseCase {
    override fun invoke(
        tenantId: String,
        interactionId: String
    ): Flow<UiResult<CallSentimentResult>> = flow {

        // Emit idle before fetching
        emit(UiResult.Idle)

        // Fetch data
        val result = classificationRepository.analyzeSentiment(tenantId, interactionId)

        // Both callbacks call emit, so handleAsync must run them in this flow's own coroutine,
        // because Flow rejects emits from another context. On failure, a null resolved message
        // becomes an empty string, and UNKNOWN_ERROR is kept as the string id to fall back on.
        result.handleAsync(
            onSuccess = { result ->
                val sentimentData = result.value.data
                if (sentimentData != null) {
                    // A present body yields its inner result. A missing body is not treated as a
                    // network error and carries only the UNKNOWN_ERROR string id.
                    emit(UiResult.Success(sentimentData.result))
                } else {
                    // Handle the case where data is null
                    emit(
                        UiResult.Failure(
                            isNetworkError = false,
                            errorMessageStringId = R.string.UNKNOWN_ERROR
                        )
                    )
                }
            },
            onFailure = { failure ->
                emit(
                    UiResult.Failure(
                        isNetworkError = failure.isNetworkError,
                        errorMessage = failure.errorBody.resolveMessage() ?: "",
                        errorMessageStringId = R.string.UNKNOWN_ERROR
                    )
                )
            }
        )
    }
}
