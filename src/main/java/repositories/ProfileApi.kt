package repositories

import api.ClassificationResponse
import com.selderia.mobile.data.network.Result

/**
 * The classification repository (implemented by ClassificationRepositoryImpl): the sentiment of
 * both parties of a call.
 */
interface ProfileApi {
    suspend fun analyzeSentiment(tenantId: String, interactionId: String): Result<ClassificationResponse>
}
