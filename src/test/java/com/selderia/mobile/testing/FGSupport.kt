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
import androidx.compose.ui.test.performClick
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
 * state (and RingtonePlayer's) is static and outlives a test in Robolectric's shared sandbox.
 */
fun grantCallPermissions() {
    com.selderia.mobile.twiliovoice.CallRegistry.reset()
    com.selderia.mobile.twiliovoice.RingtonePlayer.release()
    // A phone's audio outputs (earpiece, loudspeaker), which Robolectric's device lacks; AudioSwitch lists what it reports.
    val context = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_AUDIO_OUTPUT, true)
    shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true)
    val outputs = listOf(android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        .map { org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(it).build() }
    shadowOf(context.getSystemService(android.media.AudioManager::class.java)).apply { setOutputDevices(outputs); setAvailableCommunicationDevices(outputs) }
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
    val message = JsonObject().apply { addProperty("to", toUserId); addProperty("text", text); addProperty("type", "message"); addProperty("msgid", System.currentTimeMillis()); addProperty("is_group", false) }
    teammatePosts(firstName, "internal-comm", message)
}

/** The access token the teammate [firstName] (added by [addTeammate]) gets on signing in elsewhere. */
fun StandInApp.teammateToken(firstName: String): String {
    val login = JsonObject().apply { addProperty("user", teammateEmail(firstName)); addProperty("password", "Secret-123") }
    return OkHttpClient().newCall(Request.Builder().url(server.socketUrl() + "/api/v1/users/login").post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute().use {
        JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("results")["token"].asString
    }
}

/** The teammate [firstName] (added by [addTeammate]) opens the app elsewhere: their live socket, once connected. */
fun StandInApp.teammateConnects(firstName: String): io.socket.client.Socket {
    val options = io.socket.client.IO.Options().apply { auth = mapOf("token" to teammateToken(firstName)); forceNew = true }
    return io.socket.client.IO.socket(server.socketUrl(), options).also { socket -> socket.connect(); awaitMain { socket.connected() } }
}

/** The teammate [firstName] (added by [addTeammate]) signs in elsewhere and posts [body] to [path]; the answer's results. */
fun StandInApp.teammatePosts(firstName: String, path: String, body: JsonObject): JsonObject {
    val json = "application/json".toMediaType()
    val http = OkHttpClient()
    val base = server.socketUrl() + "/api/v1/"
    val token = teammateToken(firstName)
    return http.newCall(Request.Builder().url(base + path).header("Authorization", "Bearer $token").post(body.toString().toRequestBody(json)).build())
        .execute().use { val answer = it.body!!.string(); check(it.isSuccessful) { answer }; JsonParser.parseString(answer).asJsonObject.getAsJsonObject("results") }
}

/** Stores the signed-in user's profile in the "auth" DataStore, as the sign-in does (user_v2_key). */
fun StandInApp.storeSignedInUser() = kotlinx.coroutines.runBlocking { openJavaTimeToReflection(); prefs.setUser(login.user) }

/**
 * Opens the home screen's centre "+" menu: the "+" (the last clickable the home screen draws on screen, over its
 * bottom bar; the closed drawer lies left of the screen), then the button [pick] chooses among the clickables on
 * screen. The menu is drawn twice (a blurred copy under the live one): the live copy comes later.
 */
fun androidx.compose.ui.test.junit4.ComposeTestRule.openFromCentreMenu(
    pick: (plus: androidx.compose.ui.semantics.SemanticsNode, onScreen: List<IndexedValue<androidx.compose.ui.semantics.SemanticsNode>>) -> IndexedValue<androidx.compose.ui.semantics.SemanticsNode>,
) {
    val clickable = androidx.compose.ui.test.hasClickAction() and !androidx.compose.ui.test.hasAnyAncestor(androidx.compose.ui.test.isDialog())
    waitUntil(15_000) { onAllNodes(androidx.compose.ui.test.hasContentDescription("Integrations")).fetchSemanticsNodes().isNotEmpty() }
    fun onScreen() = onAllNodes(clickable).fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.left >= 0f && it.value.boundsInRoot.width > 0f }
    val plus = onScreen().last()
    onAllNodes(clickable)[plus.index].performClick()
    waitForIdle()
    onAllNodes(clickable)[pick(plus.value, onScreen()).index].performClick()
}

/** Opens the dialer: the button the centre "+" menu raises highest. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.openDialer() = openFromCentreMenu { plus, onScreen ->
    onScreen.filter { kotlin.math.abs(it.value.boundsInRoot.center.x - plus.boundsInRoot.center.x) < 2f }
        .minWith(compareBy<IndexedValue<androidx.compose.ui.semantics.SemanticsNode>> { it.value.boundsInRoot.top }.thenByDescending { it.index })
}

/** Presses the dialer's keypad keys for [digits]. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.dial(digits: String) = digits.forEach {
    onAllNodes(androidx.compose.ui.test.hasText(it.toString()) and !androidx.compose.ui.test.hasSetTextAction())[0].performClick()
}

/** Presses the dialer's call button (the round button under the keypad, which has no label). */
fun androidx.compose.ui.test.junit4.ComposeTestRule.placeCallFromDialer() {
    val clickable = androidx.compose.ui.test.hasClickAction() and !androidx.compose.ui.test.hasAnyAncestor(androidx.compose.ui.test.isDialog())
    val nodes = onAllNodes(clickable).fetchSemanticsNodes()
    onAllNodes(clickable)[nodes.indices.filter { nodes[it].boundsInRoot.left >= 0f }.maxBy { nodes[it].boundsInRoot.bottom }].performClick()
}

/**
 * The call screen a call placed from [main] opens (CallActivity, started by OutGoingCallUseCase), with the
 * CallService it hands the call to run, once the call is connected.
 */
fun connectedCallScreen(main: ComponentActivity): org.robolectric.android.controller.ActivityController<com.selderia.mobile.twiliovoice.CallActivity> {
    var callScreen: android.content.Intent? = null
    val shadowApp = shadowOf(main.application)
    awaitMain { callScreen = shadowApp.nextStartedActivity?.takeIf { it.component?.className == com.selderia.mobile.twiliovoice.CallActivity::class.java.name }; callScreen != null }
    val controller = org.robolectric.Robolectric.buildActivity(com.selderia.mobile.twiliovoice.CallActivity::class.java, callScreen).setup()
    runService(com.selderia.mobile.twiliovoice.CallService::class.java, shadowOf(controller.get()).nextStartedService)
    awaitMain { com.selderia.mobile.twiliovoice.CallRegistry.phoneState == "Connected" }
    return controller
}

/**
 * A Twilio Voice push as FCM hands it to VoiceFirebaseMessagingService.onMessageReceived: the twi_* keys the
 * Voice SDK reads (stubs/twilio-voice) and the invite's custom parameters (Number, parentCallSid...) in [extra].
 */
fun callPush(type: String, vararg extra: Pair<String, String>): com.google.firebase.messaging.RemoteMessage =
    com.google.firebase.messaging.RemoteMessage.Builder("fcm@example.com").setData(mapOf(
        "twi_message_type" to type, "twi_call_sid" to "CA1", "twi_from" to "+15550107777", "twi_to" to "client:me", "Number" to "+15550107777",
    ) + extra).build()

/** Plays [push] into the app's messaging service, as FCM delivers it; the service (to read what it started). */
fun deliverPush(push: com.google.firebase.messaging.RemoteMessage): android.app.Service =
    org.robolectric.Robolectric.buildService(com.selderia.mobile.data.network.firebase.VoiceFirebaseMessagingService::class.java).create().get()
        .also { it.onMessageReceived(push) }

/** The ringing screen (IncomingCallActivity) a call [push] brings up through IncomingCallNotificationService, on a locked phone. */
fun ringingScreen(push: com.google.firebase.messaging.RemoteMessage): com.selderia.mobile.twiliovoice.IncomingCallActivity {
    grantCallPermissions()
    val context = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(context.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
    val ringing = runService(com.selderia.mobile.twiliovoice.IncomingCallNotificationService::class.java, shadowOf(deliverPush(push)).nextStartedService)
    return org.robolectric.Robolectric.buildActivity(com.selderia.mobile.twiliovoice.IncomingCallActivity::class.java, shadowOf(ringing).nextStartedActivity).setup().get()
}

/** Answers [screen]'s call; the call screen it opens, with the CallService it hands the call to run, once connected. */
fun answer(screen: com.selderia.mobile.twiliovoice.IncomingCallActivity): org.robolectric.android.controller.ActivityController<com.selderia.mobile.twiliovoice.CallActivity> {
    screen.findViewById<android.view.View>(com.selderia.mobile.R.id.btnAnswer)!!.performClick()
    val accepted = runService(com.selderia.mobile.twiliovoice.IncomingCallNotificationService::class.java, shadowOf(screen).nextStartedService)
    val callScreen = org.robolectric.Robolectric.buildActivity(com.selderia.mobile.twiliovoice.CallActivity::class.java, shadowOf(accepted).nextStartedActivity).setup()
    runService(com.selderia.mobile.twiliovoice.CallService::class.java, shadowOf(callScreen.get()).nextStartedService)
    awaitMain { com.selderia.mobile.twiliovoice.CallRegistry.phoneState == "Connected" }
    return callScreen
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

/**
 * The ringtone every phone holds and Robolectric's device lacks: a sound in the media store's internal
 * audio ([PhoneSounds]), chosen as the phone's ringtone (Settings.System.RINGTONE, as
 * RingtoneManager.setActualDefaultRingtoneUri writes it), which the media player can open (Robolectric's
 * ShadowMediaPlayer plays only sources it is told of). The launcher and the tests' starts call this.
 */
fun installPhoneRingtone(context: android.content.Context) {
    org.robolectric.Robolectric.buildContentProvider(PhoneSounds::class.java)
        .create(android.content.pm.ProviderInfo().apply { authority = android.provider.MediaStore.AUTHORITY })
    android.media.RingtoneManager.setActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_RINGTONE, PhoneSounds.uri(21))
    for (uri in PhoneSounds.TITLES.keys.map(PhoneSounds::uri) + android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE)) {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(context, uri),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3_000, 0))
    }
}

/** The phone's built-in sounds (MediaStore's internal audio), by id; 21 is its ringtone. */
class PhoneSounds : android.content.ContentProvider() {
    companion object {
        val TITLES = mapOf(21L to "Chime", 22L to "Marimba")
        fun uri(id: Long): android.net.Uri = android.net.Uri.parse("content://media/internal/audio/media/$id")
    }
    override fun onCreate() = true
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor {
        val columns = projection ?: arrayOf("_id", "title")
        val ids = uri.lastPathSegment?.toLongOrNull()?.let { listOf(it) } ?: TITLES.keys
        return android.database.MatrixCursor(columns).apply {
            for (id in ids.filter { it in TITLES }) addRow(columns.map { when (it) { "_id" -> id; "title" -> TITLES[id]; "is_ringtone" -> 1; else -> null } })
        }
    }
    override fun getType(uri: android.net.Uri) = "audio/ogg"
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
}
