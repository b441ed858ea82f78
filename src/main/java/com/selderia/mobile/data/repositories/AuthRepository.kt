/*
 * Drives sign-in and sign-up against the auth backend and then sets up push and voice calling for
 * the signed-in user. Each network call goes through safeApiCall from BaseRepository, which wraps
 * it in a Result; several methods also turn a Success whose body status is not 200 into a Failure.
 * The login paths write tokens and the user into UserPreferences, then call getTwilioToken, which
 * stores the voice token and its fetch time. They then read back that token and the FCM token and
 * pass both to postFirebaseToken, which registers for voice calls only if the post succeeds.
 * getTwilioToken has to run before getSpecialString is read, or the read returns whatever token
 * was stored earlier.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.getAccessToken
import com.selderia.mobile.data.local.preferences.saveAccessToken
import com.selderia.mobile.data.local.preferences.saveRefreshToken
import com.selderia.mobile.data.local.preferences.getSpecialString
import com.selderia.mobile.data.local.preferences.setPhoneSignIn
import com.selderia.mobile.data.local.preferences.setFcmTokenSent
import com.selderia.mobile.data.local.preferences.getLongFlow
import com.selderia.mobile.data.local.preferences.setLongFlow
import com.selderia.mobile.data.local.preferences.setSpecialString
import com.selderia.mobile.data.local.preferences.saveFcmToken
import com.selderia.mobile.data.local.preferences.saveUser

import android.util.Log
import api.AuthApi
import api.AuthApi2
import api.ChannelApi
import api.LoginBody
import api.PhoneVerificationBody
import api.ResetPasswordBody
import api.ResetPasswordDeepLinkBody
import api.TokenRequest
import app.interaction.ApiResponse
import app.interaction.LoginResult
import app.interaction.ValidationResult
import app.interaction.ResetPasswordResponse
import app.model2.User
import com.google.firebase.messaging.FirebaseMessaging
import com.twilio.voice.RegistrationListener
import com.twilio.voice.Voice
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.network.Result.Success
import com.selderia.mobile.utils.managers.PlaybackSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.registration.SkipEmailOtpBody
import okhttp3.ResponseBody
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a singleton, so the preferences, APIs and registration listener below are shared by
 * every caller in the app.
 */
@Singleton
class AuthRepository @Inject constructor(
    internal val authApi: AuthApi,
    internal val tokenApi: AuthApi2,
    internal val userPrefs: UserPreferences,
    internal val channelsApi: ChannelApi,
    internal val database: DataBase,
    internal val analyticsManager: PlaybackSink
) : BaseRepository(){

    /**
     * One listener instance is passed to every Voice.register call made through
     * registerForVoiceCalls.
     */
    private val twilioRegistrationListener: RegistrationListener = VoiceRegistrationListener()

    suspend fun sendCodeToPhoneNumber(phoneNumber: String): Result<ApiResponse<String>> {
        val apiResponse = safeApiCall { authApi.sendPhoneVerificationCode(PhoneVerificationBody(phoneNumber)) }

        if(apiResponse is Result.Success){
            // A transport-level Success can still carry an error status in the body. For example,
            // status 400 becomes Failure(errorCode = 400), with the response's toString as the
            // error body.
            if(apiResponse.value.status != 200){
                return Result.Failure(
                    isNetworkError = false,
                    errorCode = apiResponse.value.status,
                    errorBody = ResponseBody.create(null, apiResponse.value.toString())
                )
            }

        }
        return apiResponse
    }

    suspend fun newSignUpWithInviteCode(
        email: String,
        password: String,
        inviteCode: String,
    ): Result<ApiResponse<LoginResult>> {
        val apiResponse = safeApiCall {
            authApi.sendSkipEmailOtpVerification(SkipEmailOtpBody(email, password, inviteCode))
        }
        if (apiResponse is Result.Success) {
            // The Twilio token result is not checked, so the sign-up Success is returned even if
            // fetching the token fails.
            getTwilioToken()
        }
        return apiResponse
    }
    /** Emails a link to reset the password. */
    suspend fun sendResetPasswordLink(email: String): Result<ApiResponse<Any?>> =
        safeApiCall(SendResetPasswordLinkAction(this, email))

    /** Creates a tenant with its first user (the legacy sign-up). */
    suspend fun signUp(email: String, password: String): Result<ApiResponse<Any?>> =
        safeApiCall { signUpRequest(email, password) }

    /** Whether an email can still be used to sign up. */
    suspend fun validateEmail(email: String): Result<ValidationResult> =
        safeApiCall { validateEmailRequest(email) }

    /** Whether a business name is still free. */
    suspend fun validateBusinessName(businessName: String): Result<ValidationResult> =
        safeApiCall { validateBusinessNameRequest(businessName) }

    /**
     * Reads the stored access token as a flow from the preferences; nothing is fetched from the
     * network.
     */
    fun getAccessToken(): Flow<String?> {
        return userPrefs.getAccessToken()
    }

    suspend fun resetPassword(
        newPassword: String,
        resetToken: String
    ): Result<ResetPasswordResponse<Any?>> {
        val result= safeApiCall { authApi.resetPassword(ResetPasswordBody(newPassword, resetToken)) }
        // Unlike validateResetPasswordToken, the body status is not checked here, so any transport
        // Success is returned as-is.
        if(result is Result.Success)
        {
            Log.d("resetPasswordauthrep",result.value.results.toString() )
        }
        return result
    }

    suspend fun validateResetPasswordToken(
        resetToken: String
    ): Result<ApiResponse<Any>> {
        val apiResponse =
            safeApiCall { authApi.verifyResetPassword(ResetPasswordDeepLinkBody(resetToken)) }

        if(apiResponse is Result.Success){
            if(apiResponse.value.status != 200){
                return Result.Failure(
                    isNetworkError = false,
                    errorCode = apiResponse.value.status,
                    errorBody = ResponseBody.create(null, apiResponse.value.toString())
                )
            }
        }

        return apiResponse as Result<ApiResponse<Any>>
    }
    /**
     * Two separate writes, access token first and then refresh token.
     */
    suspend fun saveTokensToDataStore(
        accessToken: String, refreshToken: String
    ){
        userPrefs.saveAccessToken(accessToken)
        userPrefs.saveRefreshToken(refreshToken)
    }
    /**
     * Both branches end by posting the FCM token, and that post's result is what is returned. When
     * rememberMe is false, the channel list must be fetched and all three response fields must be
     * present, otherwise the stored auth state is cleared and a Failure is returned. When
     * rememberMe is true, neither check is made, and the phone sign-in flag is always set to
     * false.
     */
    suspend fun loginUser(email: String, password: String, rememberMe: Boolean): Result<ApiResponse<String>>{
        val result = safeApiCall { authApi.login(LoginBody(email, password)) }

        val apiResponse = when (result) {
            is Success -> result.value
            is Result.Failure -> return result
        }

        // A non-200 body status gives a bare Failure with no error code or body.
        if (apiResponse.status != 200) {
            return Result.Failure(isNetworkError = false)
        }

        val accessToken = apiResponse.results?.token
        val refreshToken = apiResponse.results?.refreshToken
        val user = apiResponse.results?.user
        // Tokens are stored only if the token, refresh token and user are all present; otherwise
        // nothing is written here.
        if (accessToken != null && refreshToken != null && user != null) {
            saveTokensToDataStore(accessToken, refreshToken)
        }
        if (!rememberMe) {
            val channelsResult = safeApiCall {
                channelsApi.getInternalChannels()
            }

            if (channelsResult !is Success) {
                userPrefs.clearAuthState()
                return Result.Failure()
            }

            if (accessToken == null || refreshToken == null || user == null) {
                userPrefs.clearAuthState()
                return Result.Failure()
            }

            saveTokensToDataStore(accessToken, refreshToken)
            saveUserToDataStoreAndAnalytics(user)
            getTwilioToken()

            // This reads back the Twilio token that getTwilioToken just stored. The flow below
            // yields the FCM token, despite the variable names.
            val signedInUser = userPrefs.getSpecialString().first()
            val signedInUserPhone = getUserPhoneFlow().first()
            // The phone sign-in flag is true only if some returned channel has type "phone"; a
            // null or empty list gives false.
            val phoneChannel = channelsResult.value.results?.firstOrNull { channel -> channel.getChannelType() == "phone" }
            userPrefs.setPhoneSignIn(phoneChannel != null)

            return postFirebaseToken(signedInUser, signedInUserPhone)
        }

        delay(2000)
        user?.let { saveUserToDataStoreAndAnalytics(it) }

        analyticsManager.prepare()
        getTwilioToken()

        val signedInUser = userPrefs.getSpecialString().first()
        val signedInUserPhone = getUserPhoneFlow().first()
        userPrefs.setPhoneSignIn(false)

        return postFirebaseToken(signedInUser, signedInUserPhone)
    }

    /**
     * Runs the same token sequence as the end of loginUser, without saving a user, and discards
     * the result of postFirebaseToken.
     */
    suspend fun getAndSaveTwilioAndFcmTokens() {
        getTwilioToken()
        val twilioToken = userPrefs.getSpecialString().first()
        val fcmToken = getUserPhoneFlow().first()
        userPrefs.setPhoneSignIn(false)
        postFirebaseToken(twilioToken, fcmToken)
    }

    /**
     * The FCM token is fetched first, then the Twilio token, and a failure from either the token
     * fetch or the post is returned at once. Tokens and the user are saved only after that, on
     * both later paths.
     */
    suspend fun socialLoginIn(
        accessToken: String, refreshToken: String, user: User
    ): Result<*> {
        val signedInUserPhone = getUserPhoneFlow().first()
        val twilioTokenResponse: Result<*> = getTwilioToken()
        if (twilioTokenResponse !is Result.Success<*>) return twilioTokenResponse
        // getTwilioToken only ever succeeds with a String, so this cast matches its Success value.
        val signedInUser = twilioTokenResponse.value as String

        delay(500)
        val postFirebaseResponse: Result<*> = postFirebaseToken(signedInUser, signedInUserPhone)
        if (postFirebaseResponse !is Result.Success<*>) return postFirebaseResponse

        // check if phone is verified after social sign in
        delay(500)
        val channelsResponse = safeApiCall { channelsApi.getInternalChannels() }
        // If the channel fetch fails, sign-in still completes: the phone flag is set to false, the
        // data is saved, and the successful post result is returned.
        if (channelsResponse !is Result.Success) {
            userPrefs.setPhoneSignIn(false);
            saveTokensToDataStore(accessToken, refreshToken)
            saveUserToDataStoreAndAnalytics(user)
            return postFirebaseResponse
        }

        val channelList = channelsResponse.value.results
        if (channelList == null || channelList.isEmpty()) {
            userPrefs.setPhoneSignIn(false);
        } else {
            val phoneChannel = channelList.firstOrNull { channel -> channel.getChannelType() == "phone" }
            userPrefs.setPhoneSignIn(phoneChannel != null)
        }

        Log.d("myLog", "socialLoginIn ${channelsResponse.value.results}")

        saveTokensToDataStore(accessToken, refreshToken)
        saveUserToDataStoreAndAnalytics(user)

        // On full success the caller gets the channel response, not a token, which is why the
        // return type is Result<*>.
        return channelsResponse
    }


    /**
     * The FCM token is sent to the backend; the Twilio token is used only for the voice
     * registration that follows.
     */
    suspend fun postFirebaseToken(twilioToken:String, fcmToken:String): Result<ApiResponse<String>> {
        val postFirebaseTokenResult = safeApiCall {
            authApi.requestUserToken(
                TokenRequest(
                    fcmToken
                )
            )
        }

        // On failure, the token is not marked as sent and no voice registration is attempted.
        if(postFirebaseTokenResult is Success){
            userPrefs.setFcmTokenSent()
            registerForVoiceCalls(twilioToken, fcmToken)
        }
        return postFirebaseTokenResult
    }

    suspend fun refreshTwilioToken(): Result<String>{
        // The millisecond time of the last getTwilioToken call, as written by setLongFlow.
        val d = userPrefs.getLongFlow().first()
        val now = Calendar.getInstance().timeInMillis
        // A token fetched within the last minute is reused from the preferences
        if (now - d > 60000)
            return getTwilioToken()
        return Success(
            userPrefs.getSpecialString().first()
        )
    }

    suspend fun getTwilioToken(): Result<String> {
        val twilioTokenResponse = safeApiCall {
            authApi.getTwilioToken()
        }

        val tokenResponse = when (twilioTokenResponse) {
            is Result.Success -> twilioTokenResponse.value.results
            is Result.Failure -> return twilioTokenResponse
        }

        // A missing results object or token is stored and returned as an empty string, still
        // wrapped in Success.
        val signedInUser = tokenResponse?.token ?: ""
        // The fetch time is written before the token; refreshTwilioToken reads both when deciding
        // whether to reuse the cached token.
        withContext(Dispatchers.IO){
            userPrefs.run {
                setLongFlow(Calendar.getInstance().timeInMillis)
                setSpecialString(signedInUser)
            }

        }
        return Success(signedInUser)
    }

    /**
     * The flow emits the current FCM token once, after saving it to the preferences. The empty
     * awaitClose keeps the flow open until the collector cancels it, which first() does right
     * after the first value.
     */
    fun getUserPhoneFlow() = callbackFlow<String> {
        val initialToken = FirebaseMessaging.getInstance().token.await()
        saveFcmToken(initialToken)
        send(initialToken!!)
        awaitClose {
        }
    }

    private suspend fun saveFcmToken(fcmToken: String) {
        userPrefs.saveFcmToken(fcmToken)
    }

    /**
     * The user is written to the preferences before analyticsManager.play() is called.
     */
    suspend fun saveUserToDataStoreAndAnalytics(user: User){
        userPrefs.saveUser(user)
        analyticsManager.play()
    }

    /**
     * Registration runs asynchronously, and its outcome is reported only to the shared listener,
     * not returned to the caller.
     */
    fun registerForVoiceCalls(twilioToken: String, fcmToken: String) {
        Voice.register(
            twilioToken,
            Voice.RegistrationChannel.FCM,
            fcmToken,
            twilioRegistrationListener
        )
    }

    /**
     * A null URL in a successful response becomes an empty string inside Success, while failures
     * are passed through unchanged.
     */
    suspend fun getAppleSignInLink(): Result<String>{
        return when(val response =  safeApiCall { authApi.getAppleAuthorizeUrl() }){
            is Success -> {
                Success(response.value.results ?: "")
            }

            is Result.Failure -> response
        }
    }

    /**
     * The same mapping as the Apple link, applied to the Facebook login URL.
     */
    suspend fun getFacebookSignInLink(): Result<String>{
        return when(val response =  safeApiCall { authApi.getFacebookLoginUrl() }){
            is Success -> {
                Success(response.value.results ?: "")
            }

            is Result.Failure -> response
        }
    }

    /**
     * The same mapping again, applied to the Google sign-in URL.
     */
    suspend fun getGoogleSignInLink(): Result<String>{
        return when(val response =  safeApiCall { authApi.getGoogleSignInUrl() }){
            is Success -> {
                Success(response.value.results ?: "")
            }

            is Result.Failure -> response
        }
    }
}
