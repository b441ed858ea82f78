package repositories

import app.interaction.ApiResponse
import com.selderia.mobile.data.network.Result

/**
 * The onboarding repository (implemented by OnboardingRepository): submits the business-info
 * answers of a new tenant.
 */
interface SignupApi {
    suspend fun submitOnboardingInfo(
        businessName: String,
        fullName: String,
        industry: String,
        role: String,
        companySize: String
    ): Result<ApiResponse<Any?>>
}
