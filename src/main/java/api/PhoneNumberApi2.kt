/*
 * Retrofit endpoints that read and replace the user's preferred phone number. Both return
 * PreferredPhoneNumberResponse, so callers handle either result with one type.
 */
package api

import app.interaction.ApiResponse
import app.notification.PreferredPhoneNumberResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface PhoneNumberApi2 {

    @GET("user_phonenumber/value")
    suspend fun getPhoneNumber(): ApiResponse<PreferredPhoneNumberResponse>

    @PUT("user_phonenumber/value")
    suspend fun updatePhoneNumber(@Body phoneNumberRequest: PhoneNumberRequest): ApiResponse<PreferredPhoneNumberResponse>

}
