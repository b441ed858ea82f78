package com.selderia.mobile.data.repositories

import api.OnboardingApi
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.NetworkResponse
import onboarding.BusinessInfoBody
import repositories.SignupApi
import app.interaction.ApiResponse

class OnboardingRepository (
    private val onboardingApi: OnboardingApi,
    private val userPrefs: UserPreferences
):BaseRepository() ,
    SignupApi {



    override suspend fun updateBusinessInfo(
        businessName: String,
        fullName: String,
        industry: String,
        role: String,
        organizationSize: String
    ): NetworkResponse<Any> {

        val response = safeApiCall {
            onboardingApi.updateBusinessInfo(
                body = BusinessInfoBody(
                    businessName = businessName,
                    fullName = fullName,
                    industry = industry,
                    role = role,
                    organizationSize = organizationSize
                )
            )
        }
        // Errors are passed through unchanged, so callers receive the same failure resource
        // safeApiCall produced.
        return handleAsyncAndReturnResource(
            response = response,
            onSuccess = {
              val resourceSuccess = it as NetworkResponse.ResourceSuccess<ApiResponse<Unit>>
              resourceSuccess.apply {
                  // The cast assumes the success payload is an ApiResponse<Unit>; a different
                  // payload type would fail here.
                  if (resourceSuccess.value.success){
                      // The saved flag is set only when the server reports success; a failed or
                      // unsuccessful call leaves it unchanged.
                      userPrefs.setBusinessInfoSaved(true)
                  }
              }
            },
            onError = { it })
    }



}
