package com.selderia.mobile.testing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import app.interaction.LoginResult
import app.registration.SkipEmailOtpBody
import androidx.datastore.preferences.core.edit
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.local.preferences.dataStore
import com.selderia.mobile.data.local.preferences.deviceDataStore
import com.selderia.mobile.data.local.preferences.settingsDataStore
import com.selderia.mobile.data.network.utils.EncryptResponseInterceptor
import com.selderia.mobile.data.network.utils.UnauthorizedResponseInterceptor
import com.selderia.mobile.data.network.utils.UpgradePlanInterceptor
import com.selderia.mobile.di.modules.AppModuleStability
import com.selderia.mobile.di.modules.AuthorizationHeaderInterceptor
import com.selderia.mobile.di.modules.RetrofitProvider
import com.selderia.mobile.utils.GsonProvider
import com.selderia.mobile.utils.managers.UpgradePlanDialogController
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import api.UserApi
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The backend stand-in on a free port plus the app's network graph pointed at it, joined as
 * ApplicationComponentImpl joins it, with a fresh business signed up and its tokens stored the way
 * the sign-in stores them.
 */
class StandInApp : ExternalResource() {
    lateinit var server: StandIn
    lateinit var prefs: UserPreferences
    lateinit var retrofit: Retrofit
    lateinit var login: LoginResult
    val email = "owner-${UUID.randomUUID()}@example.com"
    val password = "Secret-123"
    val context: Context get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        server = StandIn.startForTests()
        clearAppDataStores(context)
        installPhoneRingtone(context)
        prefs = UserPreferences(context)
        // Signing up goes out before a token is stored, on a client with no auth handling.
        val auth = RetrofitProvider.provideRetrofit(AppModuleStability(), client(signedIn = false), GsonProvider.gsonParser)
            .create(AuthApi::class.java)
        login = runBlocking { auth.sendSkipEmailOtpVerification(SkipEmailOtpBody(email, password, "")) }.results
        runBlocking {
            prefs.setUserToken(login.token)
            prefs.setRefreshToken(login.refreshToken)
        }
        retrofit = RetrofitProvider.provideRetrofit(AppModuleStability(), client(signedIn = true), GsonProvider.gsonParser)
    }

    override fun after() = server.stop()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** A text arrives from [from] on the business's phone line (the stand-in's test control); its interaction. */
    fun messageFromOutside(from: String, text: String): JsonObject {
        val ourNumber = runBlocking { api<UserApi>().getUserChannels() }.results.first().channelValue
        val body = JsonObject().apply { addProperty("to", ourNumber); addProperty("from", from); addProperty("text", text) }
        val request = Request.Builder().url(server.socketUrl() + "/_standin/inbound")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonObject("results")
        }
    }

    // OkHttpClientProvider.provideOkHttpClient with a token stored, less TokenAuthenticator, which
    // does not compile yet; use the provider itself once it does (and see TokenRefreshTest).
    private fun client(signedIn: Boolean): OkHttpClient = OkHttpClient.Builder().apply {
        if (signedIn) {
            addNetworkInterceptor(UnauthorizedResponseInterceptor())
            addInterceptor(UpgradePlanInterceptor(UpgradePlanDialogController()))
            addInterceptor(AuthorizationHeaderInterceptor(prefs))
        }
        addInterceptor(EncryptResponseInterceptor())
    }.build()
}

/** The app's DataStores live once per process, so each test starts them empty. */
fun clearAppDataStores(context: Context) = runBlocking {
    for (store in listOf(context.dataStore, context.settingsDataStore, context.deviceDataStore)) store.edit { it.clear() }
}

/** Runs the main looper (view-model coroutines) until [done] holds, for up to ten seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
