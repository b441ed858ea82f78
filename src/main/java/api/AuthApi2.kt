/*
 * Retrofit suspend calls that renew a session by posting a TokenBody, and that delete a token
 * scoped to one tenant.
 */
package api

import app.interaction.ApiResponse
import app.interaction.TokenResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi2 {
    @POST("refresh-token")
    suspend fun refreshToken(@Body refreshToken: TokenBody): TokenResponse

    @DELETE("users/tenant/{tenantId}/token/{token}")
    suspend fun deleteTenantToken(@Path("token") token: String, @Path("tenantId") tenantId: String): ApiResponse<Any>
}
