/*
 * Submits business details gathered during onboarding and records locally when the server accepts
 * them. safeApiCall turns the API call into a Result. handleAsyncAndReturnResource is then given
 * one lambda for success and one for failure.
 */
package com.selderia.mobile.data.repositories

import api.OnboardingApi
import com.selderia.mobile.data.local.preferences.UserPreferences
import api.BusinessInfoBody
import com.selderia.mobile.data.network.Result
import repositories.SignupApi
import app.interaction.ApiResponse

class OnboardingRepository (
    private val onboardingApi: OnboardingApi,
    private val userPrefs: UserPreferences
):BaseRepository() ,
    SignupApi {



    override suspend fun submitOnboardingInfo(
        businessName: String,
        fullName: String,
        industry: String,
        role: String,
        companySize: String
    ): Result<ApiResponse<Any?>> {

        val response = safeApiCall {
            onboardingApi.updateBusinessInfo(
                body = BusinessInfoBody(
                    businessName = businessName,
                    fullName = fullName,
                    industry = industry,
                    role = role,
                    organizationSize = companySize
                )
            )
        }
        // Errors are passed through unchanged, so callers receive the same failure result
        // safeApiCall produced.
        return handleAsyncAndReturnResource(
            result = response,
            onSuccess = { resourceSuccess ->
                if (resourceSuccess.value.success) {
                    // The flag is set only when the response body reports success. A delivered
                    // response with success false is still returned as a success result but leaves
                    // the flag unset.
                    userPrefs.setHasFilledBusinessInfo(true)
                }
                resourceSuccess
            },
            onFailure = { it })
    }
}
