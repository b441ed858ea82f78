package com.selderia.mobile.testing

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import org.junit.rules.RuleChain

/** Conversation jobs: the stand-in with a signed-in business, then MainActivity started on it. */
class CStart(private val openOnMainGraph: Boolean = false) {
    val app = StandInApp()
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> = createAndroidComposeRule<MainActivity>()
    /**
     * As the sign-in leaves it: the start then routes to the main graph (MainScreenContainer). The
     * user JSON the sign-in also stores cannot be written on the JVM (Gson cannot reflect into
     * java.time there), so the current user stays unknown.
     */
    private val authState = object : org.junit.rules.ExternalResource() {
        override fun before() = kotlinx.coroutines.runBlocking { if (openOnMainGraph) app.prefs.setAuthState() }
    }
    val rules: RuleChain = RuleChain.outerRule(app).around(authState).around(compose)

    /**
     * A view model from the started activity's Hilt graph, as hiltViewModel() gives it to a
     * destination: in a store of its own (one per back-stack entry) with the route's arguments.
     */
    inline fun <reified VM : ViewModel> viewModel(vararg routeArgs: Pair<String, Any?>): VM {
        val activity = compose.activity
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[androidx.lifecycle.DEFAULT_ARGS_KEY] = bundleOf(*routeArgs)
        return ViewModelProvider.create(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)["${VM::class.java.name}:${java.util.UUID.randomUUID()}", VM::class.java]
    }

    /** The conversation screen's view model for conversation_screen/{type}/{id}/{channel_value}. */
    fun conversation(type: String, id: String, channelValue: String?): ConversationViewModel =
        viewModel("type" to type, "id" to id, "channel_value" to channelValue)
}

/** The text of an interaction's first text item. */
fun app.interaction.Interaction.plainText(): String =
    bodyAsList.firstOrNull { it.type == app.interaction.ContentType.TEXT }?.content?.toString() ?: textBody

/** A message arrives from [from] on the business's [channelType] channel [to] (the stand-in's test control); its interaction. */
fun StandInApp.messageOnChannel(channelType: String, to: String, from: String, text: String): com.google.gson.JsonObject {
    val body = com.google.gson.JsonObject().apply {
        addProperty("to", to); addProperty("from", from); addProperty("text", text); addProperty("channel_type", channelType)
    }
    val request = okhttp3.Request.Builder().url(server.socketUrl() + "/_standin/inbound")
        .post(okhttp3.RequestBody.create(null, body.toString().toByteArray())).header("Content-Type", "application/json").build()
    okhttp3.OkHttpClient().newCall(request).execute().use { response ->
        return com.google.gson.JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonObject("results")
    }
}

/** Opens a sign-in address (as the browser would), which links the service on the stand-in. */
fun StandInApp.openInBrowser(url: String) {
    okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().close()
}

/** Connects a [channelType] channel [value] to the business, as the web app's channel settings do (stand-in control). */
fun StandInApp.connectChannel(channelType: String, value: String) {
    val owner = kotlinx.coroutines.runBlocking { api<api.UserApi>().getUserChannels() }.results.first().channelValue
    val body = com.google.gson.JsonObject().apply {
        addProperty("owner", owner); addProperty("channel_type", channelType); addProperty("channel_value", value)
    }
    val request = okhttp3.Request.Builder().url(server.socketUrl() + "/_standin/channel")
        .post(okhttp3.RequestBody.create(null, body.toString().toByteArray())).header("Content-Type", "application/json").build()
    okhttp3.OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "channel not connected: ${it.code}" } }
}
