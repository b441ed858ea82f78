/*
 * Searches for, buys and verifies phone numbers; the two search methods share one endpoint and
 * differ only in the filter body type.
 */
package api

import app.interaction.ApiResponse
import app.messaging.YobiPhoneNumberResult
import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneNumberApi {
    @POST("available-phone-numbers-by-filter")
    suspend fun findAvailablePhoneNumbers(
        @Body region: FilterByArea,
    ): ApiResponse<List<YobiPhoneNumberResult>>

    /**
     * This method sends a FilterByRegion body, while findAvailablePhoneNumbers sends a
     * FilterByArea.
     */
    @POST("available-phone-numbers-by-filter")
    suspend fun findAvailablePhoneNumbersByArea(
        @Body region: FilterByRegion,
    ): ApiResponse<List<YobiPhoneNumberResult>>

    @POST("buy-phone-number")
    suspend fun buyPhoneNumber(
        @Body body: PhoneNumberBody,
    ): ApiResponse<Any?>

    /**
     * Returns Any? unwrapped, unlike the ApiResponse replies above.
     */
    @POST("registration/v2/phone/validate-verification-code")
    suspend fun validatePhoneVerificationCode(@Body body: ValidateBody): Any?
}
