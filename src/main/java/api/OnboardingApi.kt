/*
 * A single PUT sending a BusinessInfoBody to onboarding/business_info; the reply's data is
 * untyped.
 */
package api

import app.interaction.ApiResponse
import retrofit2.http.Body
import retrofit2.http.PUT

interface OnboardingApi {
    @PUT("onboarding/business_info")
    suspend fun updateBusinessInfo(@Body body: BusinessInfoBody): ApiResponse<Any?>
}
