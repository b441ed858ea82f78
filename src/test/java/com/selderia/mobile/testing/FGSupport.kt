package com.selderia.mobile.testing

import android.Manifest
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Calls and team chat (sections F, G): view models from the started activity's Hilt graph. */

/** The view model [T] from [activity]'s Hilt graph, its SavedStateHandle holding [args] (as a route's arguments would). */
inline fun <reified T : ViewModel> hiltViewModelOf(activity: ComponentActivity, args: Bundle = Bundle(), key: String = T::class.java.name): T {
    val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, args) }
    return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[key, T::class]
}

/**
 * Grants what CallActivity asks for before it handles a call, and starts with no call: CallRegistry's
 * state is static and outlives a test in Robolectric's shared sandbox.
 */
fun grantCallPermissions() {
    com.selderia.mobile.twiliovoice.CallRegistry.reset()
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS,
    )
}

/** A teammate added to the signed-in business (POST users, as the users settings screen adds one); their user id. */
fun StandInApp.addTeammate(firstName: String, lastName: String): String = kotlinx.coroutines.runBlocking {
    api<api.UserManagementApi>().createUser(api.UserInfoBody(teammateEmail(firstName),
        "Secret-123", firstName, lastName, "+15550100000", listOf("member"), firstName.lowercase())).results!!.yobi_user_id
}

fun StandInApp.teammateEmail(firstName: String) = "${firstName.lowercase()}.$email"

/** The teammate [firstName] (added by [addTeammate]) signs in elsewhere and writes [text] to [toUserId]. */
fun StandInApp.teammateWrites(firstName: String, toUserId: String, text: String) {
    val json = "application/json".toMediaType()
    val http = OkHttpClient()
    val base = server.socketUrl() + "/api/v1/"
    val login = JsonObject().apply { addProperty("user", teammateEmail(firstName)); addProperty("password", "Secret-123") }
    val token = http.newCall(Request.Builder().url(base + "users/login").post(login.toString().toRequestBody(json)).build()).execute().use {
        JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("results")["token"].asString
    }
    val message = JsonObject().apply { addProperty("to", toUserId); addProperty("text", text); addProperty("type", "message"); addProperty("msgid", System.currentTimeMillis()); addProperty("is_group", false) }
    http.newCall(Request.Builder().url(base + "internal-comm").header("Authorization", "Bearer $token").post(message.toString().toRequestBody(json)).build())
        .execute().use { check(it.isSuccessful) { it.body!!.string() } }
}

/** Stores the signed-in user's profile in the "auth" DataStore, as the sign-in does (user_v2_key). */
fun StandInApp.storeSignedInUser() = kotlinx.coroutines.runBlocking { openJavaTimeToReflection(); prefs.setUser(login.user) }

/**
 * Dials [national] (a US number) on the dialer's view model from [main]'s Hilt graph, then opens the
 * call screen the dialer starts and runs the CallService it hands the call to; the call screen's
 * controller once the call is connected.
 */
fun dialAndConnect(main: ComponentActivity, national: String): org.robolectric.android.controller.ActivityController<com.selderia.mobile.twiliovoice.CallActivity> {
    grantCallPermissions()
    val dialer = hiltViewModelOf<com.selderia.mobile.presentation.viewmodels.home.DialerViewModel>(main)
    dialer.setPhoneNumber(androidx.compose.ui.text.input.TextFieldValue(national))
    dialer.placeCall()
    var callScreen: android.content.Intent? = null
    val shadowApp = shadowOf(main.application)
    awaitMain { callScreen = shadowApp.nextStartedActivity?.takeIf { it.component?.className == com.selderia.mobile.twiliovoice.CallActivity::class.java.name }; callScreen != null }
    val controller = org.robolectric.Robolectric.buildActivity(com.selderia.mobile.twiliovoice.CallActivity::class.java, callScreen).setup()
    runService(com.selderia.mobile.twiliovoice.CallService::class.java, shadowOf(controller.get()).nextStartedService)
    awaitMain { com.selderia.mobile.twiliovoice.CallRegistry.phoneState == "Connected" }
    return controller
}

/** Creates [service] and hands it [intent], as the system does for startService. */
fun runService(service: Class<out android.app.Service>, intent: android.content.Intent): android.app.Service =
    org.robolectric.Robolectric.buildService(service, intent).create().startCommand(0, 1).get()

/**
 * A microphone that delivers audio at a real rate (16-bit mono at 16 kHz: 32 bytes a millisecond), as a
 * device's blocking AudioRecord.read does; Robolectric's own returns at once, so a recording loop would
 * fill the disk in a moment.
 */
fun pacedMicrophone() = org.robolectric.shadows.ShadowAudioRecord.setSource(object : org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource {
    override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
        val n = minOf(sizeInBytes, 640)
        Thread.sleep(20)
        return n
    }
})
