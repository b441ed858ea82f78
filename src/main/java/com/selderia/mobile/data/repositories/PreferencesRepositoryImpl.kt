/*
 * Keeps the preferred phone number in step between a backend API and local user preferences.
 * Backend calls go through safeApiCall and toResult, and successful results are written into
 * userPrefs. Later reads by getPreferredPhoneNumber then return the last number the backend
 * accepted or reported, or one saved locally.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.savePreferredPhoneNumber
import com.selderia.mobile.data.local.preferences.preferredPhoneNumberFlow

import api.PhoneNumberApi2
import api.PhoneNumberRequest
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import repositories.TokenApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.notification.PreferredPhoneNumberResponse

class PreferencesRepositoryImpl(
    private val preferencesApi: PhoneNumberApi2,
    private val userPrefs: UserPreferences
) : BaseRepository(), TokenApi {

    /**
     * Stores the number sent in the request, not one read from the response, and only after the
     * backend call succeeds; any failure becomes a Failure without an error code.
     */
    override suspend fun savePreferredPhoneNumberRemotely(phoneNumber: String): Result<PreferredPhoneNumberResponse> {
        val backendResponse = safeApiCall {
            preferencesApi.updatePhoneNumber(
                PhoneNumberRequest(phoneNumber)
            )
        }

        return handleAsyncAndReturnResource(
            backendResponse.toResult(),
            onSuccess = {
                // TODO: should we insert the new phone number from request or look for the one from the response?
                //  if modifications then we need to ensure response contains the same phone number as request
                userPrefs.savePreferredPhoneNumber(phoneNumber)
                Result.Success(it.value)
            },
            onFailure = {
                Result.Failure(errorCode = null)
            }
        )
    }

    override suspend fun savePreferredPhoneNumberLocally(phoneNumber: String) {
        withContext(Dispatchers.IO) {
            userPrefs.savePreferredPhoneNumber(phoneNumber)
        }
    }

    override suspend fun getPreferredPhoneNumber(): String {
        return withContext(Dispatchers.IO) {
            // Takes only the current stored value, so the call returns after the first emission
            // instead of collecting the flow.
            userPrefs.preferredPhoneNumberFlow().first()
        }
    }

    override suspend fun fetchPreferences(): Result<PreferredPhoneNumberResponse> {
        val backendResponse = safeApiCall { preferencesApi.getPhoneNumber() }.toResult()

        // A success whose attributeValue is null becomes a Failure and leaves the stored number
        // unchanged; backend failures are returned as they came.
        if (backendResponse is Result.Success) {
            val phoneNumber =
                backendResponse.value.attributeValue ?: return Result.Failure(errorCode = null)
            userPrefs.savePreferredPhoneNumber(phoneNumber)
        }
        return backendResponse
    }

}
