package com.selderia.mobile.data.repositories

import api.PhoneNumberApi
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import repositories.TokenApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import request.PhoneNumberRequest
import app.notification.PreferredPhoneNumberResponse

/**
 * Keeps the preferred phone number in step between the backend and local UserPreferences.
 */
class PreferencesRepositoryImpl(
    private val preferencesApi: PhoneNumberApi,
    private val userPrefs: UserPreferences
) : BaseRepository(), TokenApi {

    override suspend fun setPreferredPhoneNumberOnApi(phoneNumber: String): Result<PreferredPhoneNumberResponse> {
        val backendResponse = safeApiCall {
            preferencesApi.updatePhoneNumber(
                PhoneNumberRequest(phoneNumber)
            )
        }

        // The local copy is written from the requested number, not from the response, and only on
        // success; a failed call leaves the stored number untouched.
        return handleAsyncAndReturnResource(
            backendResponse.toResult(),
            onSuccess = {
                // TODO: should we insert the new phone number from request or look for the one from the response?
                //  if modifications then we need to ensure response contains the same phone number as request
                userPrefs.savePreferredPhoneNumber(phoneNumber)
                Result.Success(it.value)
            },
            onFailure = {
                Result.Failure()
            }
        )
    }

    override suspend fun setPreferredPhoneNumberOnDatabase(phoneNumber: String) {
        withContext(Dispatchers.IO) {
            userPrefs.savePreferredPhoneNumber(phoneNumber)
        }
    }

    override suspend fun getPreferredPhoneNumberFromDatabase(): String {
        return withContext(Dispatchers.IO) {
            // Reads just the current stored value: first() takes one emission and stops collecting
            // instead of observing later changes.
            userPrefs.preferredPhoneNumberFlow().first()
        }
    }

    override suspend fun getPreferredPhoneNumberFromApi(): Result<PreferredPhoneNumberResponse> {
        val backendResponse = safeApiCall { preferencesApi.getPhoneNumber() }

        return backendResponse.apply {
            doOnSuccess {
                val phoneNumber =
                    it.results?.attributeValue ?: return Result.Failure()
                userPrefs.savePreferredPhoneNumber(phoneNumber)
            }
        }.mapSuccess {
            it.results
        }

    }

}
