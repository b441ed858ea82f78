package repositories

import app.classification.ClassificationResponse
import com.selderia.mobile.data.network.Result

/**
 * Classifies a profile from the first and last name alone.
 */
interface ProfileApi {
    suspend fun classifyProfile(firstName: String, lastName: String): Result<ClassificationResponse>
}
