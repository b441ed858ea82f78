/*
 * Retrofit declarations for account creation, login, password reset, Google, Apple and Facebook
 * sign-in endpoints, tenant registration and a Twilio token. Every method is a suspend call whose
 * path is relative to the configured base URL. Most replies come in the ApiResponse wrapper.
 * resetPassword, validateEmailTenant and validateBusinessName return their own types instead, so
 * callers read those replies differently.
 */
package api

import app.interaction.ApiResponse
import app.interaction.LoginResult
import app.interaction.ResetPasswordResponse
import app.interaction.TokenResponse
import app.interaction.ValidationResult
import app.registration.CreateUserBody
import app.registration.SkipEmailOtpBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @POST("create-user")
    suspend fun createUser(@Body body: CreateUserBody): ApiResponse<Any?>

    @POST("users/token")
    suspend fun requestUserToken(@Body body: TokenRequest): ApiResponse<String>

    @POST("users/login")
    suspend fun login(@Body body: LoginBody): ApiResponse<LoginResult>

    @POST("users/reset-password")
    suspend fun resetPassword(
        @Body body: ResetPasswordBody,
    ): ResetPasswordResponse<Any?>

    @POST("users/send-email-reset-password")
    suspend fun sendResetPasswordEmail(
        @Body body: ResetPasswordLinkBody,
    ): ApiResponse<Any?>

    @POST("users/reset-password/verify")
    suspend fun verifyResetPassword(@Body body: ResetPasswordDeepLinkBody): ApiResponse<Any?>

    /**
     * The three social sign-in calls take no arguments and each returns a single String payload.
     */
    @GET("google/sign_in")
    suspend fun getGoogleSignInUrl(): ApiResponse<String>

    @GET("apple/authorize")
    suspend fun getAppleAuthorizeUrl(): ApiResponse<String>

    @GET("fb/login/authorize")
    suspend fun getFacebookLoginUrl(): ApiResponse<String>

    /**
     * PhoneVerificationBody always sends channel_type phone, so only the number varies.
     */
    @POST("registration/v2/phone/send-verification-code")
    suspend fun sendPhoneVerificationCode(
        @Body body: PhoneVerificationBody,
    ): ApiResponse<String>

    @POST("registration/v2/tenant/validation/email")
    suspend fun validateEmailTenant(
        @Body body: EmailBody,
    ): ValidationResult

    @POST("registration/v2/tenant/validation/business_name")
    suspend fun validateBusinessName(
        @Body body: BusinessBody,
    ): ValidationResult

    @POST("registration/v2/tenant/sign-up")
    suspend fun signUpTenant(
        @Body body: SignUpBody,
    ): ApiResponse<Any?>

    /**
     * Unlike signUpTenant, whose data is untyped, this call returns a LoginResult.
     */
    @POST("registration/v3/send-verification-code-skip-email-otp")
    suspend fun sendSkipEmailOtpVerification(
        @Body body: SkipEmailOtpBody,
    ): ApiResponse<LoginResult>

    /**
     * A GET with no body; the token data arrives as a TokenResponse.
     */
    @GET("twilio/token")
    suspend fun getTwilioToken(): ApiResponse<TokenResponse>
}
