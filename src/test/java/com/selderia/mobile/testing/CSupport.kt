package com.selderia.mobile.testing

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.getOrNull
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
        // runBlocking stores the flag before compose, the next rule in the chain, launches the
        // activity.
        override fun before() = kotlinx.coroutines.runBlocking { if (openOnMainGraph) app.prefs.setAuthState() }
    }
    val rules: RuleChain = RuleChain.outerRule(app).around(authState).around(compose)

    /**
     * A view model from the started activity's Hilt graph, as hiltViewModel() gives it to a
     * destination: in a store of its own (one per back-stack entry) with the route's arguments.
     */
    inline fun <reified VM : ViewModel> viewModel(vararg routeArgs: Pair<String, Any?>): VM {
        // Each call uses a fresh ViewModelStore and a random key, so every call builds a new view
        // model, shared with neither the activity nor an earlier call, as a new back-stack entry
        // would get.
        val activity = compose.activity
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        // bundleOf puts each pair into the bundle that Hilt's factory hands to the
        // SavedStateHandle; for conversation() this holds type, id and channel_value, and
        // channel_value may be null.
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
    // The JSON keys are the ones the inbound control reads; the answer's "results" object is the
    // interaction that the message produced.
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
    // The owner is the first channel in the signed-in user's channel list; first() throws if that
    // list is empty.
    val owner = kotlinx.coroutines.runBlocking { api<api.UserApi>().getUserChannels() }.results.first().channelValue
    val body = com.google.gson.JsonObject().apply {
        addProperty("owner", owner); addProperty("channel_type", channelType); addProperty("channel_value", value)
    }
    val request = okhttp3.Request.Builder().url(server.socketUrl() + "/_standin/channel")
        .post(okhttp3.RequestBody.create(null, body.toString().toByteArray())).header("Content-Type", "application/json").build()
    // check turns a non-2xx answer into an IllegalStateException that names the status code.
    okhttp3.OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "channel not connected: ${it.code}" } }
}

/** Runs the app until a node shows [text] (in any root: sheets and dialogs too). */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.awaitText(text: String, substring: Boolean = false) =
    awaitScreen("\"$text\" never showed") { onAllNodes(androidx.compose.ui.test.hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

/** Runs the app (its frames and its main looper) until [done] holds, for up to ten seconds. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.awaitScreen(failure: String, done: () -> Boolean) = try {
    // A timeout surfaces here as an IllegalStateException from awaitMain.
    awaitMain(done)
} catch (e: IllegalStateException) {
    // The timeout is rethrown as an AssertionError that carries what every root shows, so a failed
    // wait reports the screen it stopped on.
    throw AssertionError("$failure; the screen shows " + shownTexts(), e)
}

/** The texts and content descriptions all roots show now. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.shownTexts(): List<String> =
    onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().indices.flatMap { i ->
        onAllNodes(androidx.compose.ui.test.isRoot())[i].fetchSemanticsNode().let { root ->
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
                (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
                    n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty()) +
                    n.children.flatMap { walk(it) }
            // The walk is depth-first: a node's texts come first, then its content descriptions,
            // then its children's, so the list reads in tree order across roots.
            walk(root)
        }
    }

/** Taps the first node that shows [text], as a user does, and lets the app run. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.tapText(text: String, substring: Boolean = false) {
    // The wait searches the unmerged tree, but the click goes to the first merged node that has
    // both the text and a click action, which is the clickable parent a user would tap; [0] fails
    // if no such node holds the text.
    awaitText(text, substring)
    onAllNodes(androidx.compose.ui.test.hasText(text, substring) and androidx.compose.ui.test.hasClickAction())[0].performClick()
    // settle lets the click's navigation or state change run before the caller checks the screen.
    settle()
}


/** Lets the app's frames and main-looper work run, with 300 ms of the screen's time. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.settle() {
    // This moves the compose main clock by 300 ms and then waits for idle, so delays and
    // animations shorter than that can complete.
    mainClock.advanceTimeBy(300)
    waitForIdle()
}

/**
 * From the inbox, opens the conversation whose row shows [rowText] (a tap on the row) and waits for its composer.
 * The live row comes first; the page load that follows lays the list out again, which cancels a press in
 * progress: the tap waits until the row has stood unchanged for a while. The row is a combined clickable
 * (it also has a long press), so its click is let run past the long-press timeout.
 */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.openConversationFromInbox(rowText: String) {
    val row = androidx.compose.ui.test.hasText(rowText) and androidx.compose.ui.test.hasClickAction()
    // The click goes to the steady node, not to the first node that appeared, so a relayout during
    // the page load cannot swallow it.
    awaitSteady(row).performClick()
    // The 100 ms margin past the long-press timeout lets the combined clickable settle the press
    // as a plain click.
    mainClock.advanceTimeBy(android.view.ViewConfiguration.getLongPressTimeout() + 100L)
    // The composer hint appears only once the conversation screen is up, so its presence marks the
    // end of navigation.
    awaitText("Type your message")
}

/** The first node [matcher] finds, once it has stood unchanged for 1.5 s: a list laid out again cancels a press. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.awaitSteady(matcher: androidx.compose.ui.test.SemanticsMatcher): androidx.compose.ui.test.SemanticsNodeInteraction {
    // seen holds the first match's id from the last poll, and since holds the wall-clock time it
    // took that id; any change, including a change to no match, restarts the count.
    var seen: Int? = null
    var since = 0L
    awaitScreen("no steady node $matcher") {
        val now = onAllNodes(matcher).fetchSemanticsNodes().firstOrNull()?.id
        if (now != seen) { seen = now; since = System.currentTimeMillis() }
        // Example: the row appears at 0 s and is laid out again at 0.8 s with a new id, so the
        // wait cannot end before about 2.3 s; the clock used is the wall clock, not the compose
        // clock.
        now != null && System.currentTimeMillis() - since > 1_500
    }
    // The node is queried again after the wait, and [0] is the same first match that the polling
    // watched.
    return onAllNodes(matcher)[0]
}

/** The composer's text field (the conversation's only editable text). */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.composerField() =
    onAllNodes(androidx.compose.ui.test.hasSetTextAction())[0]

/** How many nodes show exactly [text] now. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.countText(text: String): Int =
    onAllNodes(androidx.compose.ui.test.hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

/** The ids of the clickable nodes shown now (in every root). */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.clickableIds(): Set<Int> =
    onAllNodes(androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes().map { it.id }.toSet()

/** Runs [action], then the controls it brought up (unlabelled icon buttons of a sheet), left to right. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.controlsShownBy(action: () -> Unit): List<androidx.compose.ui.test.SemanticsNodeInteraction> {
    // before is a snapshot of clickable ids; the wait after the action ends as soon as any id
    // outside it appears.
    val before = clickableIds()
    action()
    awaitScreen("no controls came up") { (clickableIds() - before).isNotEmpty() }
    val nodes = onAllNodes(androidx.compose.ui.test.hasClickAction())
    // Only new ids are kept, ordered by left edge, and each returned interaction indexes the same
    // query, so it points at the node as it stood when fetched.
    return nodes.fetchSemanticsNodes().withIndex().filter { it.value.id !in before }
        .sortedBy { it.value.boundsInRoot.left }.map { nodes[it.index] }
}

/** The unlabelled button at the end of the row of text field [field] (a send button). */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.buttonAtEndOf(field: androidx.compose.ui.test.SemanticsNodeInteraction): androidx.compose.ui.test.SemanticsNodeInteraction {
    // The field's bounds define the row: candidates must have their vertical centre within the
    // field's top and bottom and a left edge no further left than the field's.
    val box = field.fetchSemanticsNode().boundsInRoot
    // Text fields are left out, so the field itself never wins.
    val nodes = onAllNodes(androidx.compose.ui.test.hasClickAction() and androidx.compose.ui.test.hasSetTextAction().not())
    val index = nodes.fetchSemanticsNodes().withIndex()
        .filter { it.value.boundsInRoot.center.y in box.top..box.bottom && it.value.boundsInRoot.left >= box.left }
        .maxBy { it.value.boundsInRoot.right }.index
    return nodes[index]
}

/** Taps the composer's send arrow (no label, a tap gesture, at the end of the row of its icons) and lets the tap through. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.tapSendArrow() {
    // The arrow is found by position: the y coordinate is taken from the centre of the "more
    // actions" icon in the same row.
    val icons = onAllNodes(androidx.compose.ui.test.hasContentDescription("more actions"))[0].fetchSemanticsNode().boundsInRoot
    // The tap lands 25 dp in from the first root's right edge at that height; width is the root's
    // width in pixels.
    onAllNodes(androidx.compose.ui.test.isRoot())[0].performTouchInput { click(androidx.compose.ui.geometry.Offset(width - 25.dp.toPx(), icons.center.y)) }
    // The clock moves past the double-tap timeout, so a detector that also listens for double taps
    // reports the single tap.
    mainClock.advanceTimeBy(android.view.ViewConfiguration.getDoubleTapTimeout() + 100L)
}

/** GET [path] of the stand-in's API as the signed-in user: its "results", as JSON. */
fun StandInApp.results(path: String): com.google.gson.JsonElement {
    // This goes through the app's own Retrofit base URL and call factory, so the request passes
    // through that client's interceptors; the cast throws if the factory is not an OkHttpClient.
    val request = okhttp3.Request.Builder().url(retrofit.baseUrl().toString() + path).build()
    (retrofit.callFactory() as okhttp3.OkHttpClient).newCall(request).execute().use { response ->
        return com.google.gson.JsonParser.parseString(response.body!!.string()).asJsonObject.get("results")
    }
}
