/*
 * Wraps each PhoneNumberApi call in the inherited safeApiCall. Number lookups are reduced to their
 * results payload by unwrapResult. A purchase is checked against the status inside the response
 * body, and validation returns the full ApiResponse.
 */
package com.selderia.mobile.data.repositories

import api.FilterByRegion
import api.FilterByArea
import api.PhoneNumberApi
import api.PhoneNumberBody
import api.ValidateBody
import app.interaction.ApiResponse
import com.selderia.mobile.data.network.Result
import okhttp3.ResponseBody

class YobiPhoneNumberRepository(private val yobiNumberApi: PhoneNumberApi) : BaseRepository() {

    /**
     * A Failure is rebuilt from only isNetworkError, errorCode and errorBody, so any other field
     * takes its default. A Success with null results becomes a Failure with no code and no body.
     */
    private fun <T> unwrapResult(result: Result<ApiResponse<T>>): Result<T> =
        when (result) {
            is Result.Failure -> Result.Failure(
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            is Result.Success -> result.value.results?.let {
                Result.Success(it)
            } ?: Result.Failure(isNetworkError = false, errorCode = null, errorBody = null)
        }

    suspend fun buyPhoneNumber(phoneNumber: String): Result<ApiResponse<Any>> {
        val result = safeApiCall { yobiNumberApi.buyPhoneNumber(PhoneNumberBody(phoneNumber)) }

        // A call that did not throw can still fail. If the body's status is, say, 400, the result
        // becomes a Failure with errorCode 400 and an error body holding the response's toString
        // text. Only status 200 passes through as Success.
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> if (result.value.status != 200) {
                Result.Failure(
                    false,
                    errorCode = result.value.status,
                    errorBody = ResponseBody.create(null, result.value.toString())
                )
            } else {
                result
            }
        } as Result<ApiResponse<Any>>
    }

    suspend fun getAvailablePhoneNumberByRegion(
        country: String,
        limit: Int,
        region: String
    ) = safeApiCall {
        yobiNumberApi.findAvailablePhoneNumbersByArea(FilterByRegion(limit, country, region))
    }.let {
        unwrapResult(it)
    }

    /**
     * The parameters arrive as limit, areaCode, country, but FilterByArea takes them as country,
     * areaCode, limit.
     */
    suspend fun getPhoneNumbers(
        limit: Int,
        areaCode: Int,
        country: String
    ) = safeApiCall { yobiNumberApi.findAvailablePhoneNumbers(FilterByArea(country, areaCode, limit)) }
        .let {
            unwrapResult(it)
        }

    /**
     * Not unwrapped, so callers get the whole ApiResponse inside the Result.
     */
    suspend fun validateCodeSentToPhoneNumber(phoneNumber: String, code: String) = safeApiCall {
        yobiNumberApi.validatePhoneVerificationCode(ValidateBody(code, phoneNumber))
    }
}
