/*
 * Requests classification info for one interaction from InteractionInfoApi and wraps the response
 * as a Result through BaseRepository helpers.
 */
package com.selderia.mobile.data.repositories

import api.InteractionClassificationRequest
import api.InteractionInfoApi
import com.selderia.mobile.data.network.Result
import api.ClassificationResponse
import repositories.ProfileApi

class ClassificationRepositoryImpl(private val classificationApi: InteractionInfoApi) : BaseRepository(),
    ProfileApi {
    override suspend fun analyzeSentiment(
        tenantId: String,
        interactionId: String
    ): Result<ClassificationResponse> {
        // safeApiCall wraps the request, and toResult converts it. The request takes interactionId
        // first and tenantId second, the reverse of this method's parameter order.
        return this.safeApiCall {
            classificationApi.getInteractionInfo(
                InteractionClassificationRequest(
                    interactionId,
                    tenantId
                )
            )
        }.toResult()
    }

}
