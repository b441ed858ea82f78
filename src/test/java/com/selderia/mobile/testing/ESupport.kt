package com.selderia.mobile.testing

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.core.os.bundleOf
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.selderia.mobile.presentation.ui.activities.MainActivity
import org.junit.rules.RuleChain
import org.junit.rules.ExternalResource
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo

/** Contacts/notes/snippets jobs: the stand-in with a signed-in business, then MainActivity started on it. */
class EStart {
    val app = StandInApp()
    val compose = createAndroidComposeRule<MainActivity>()
    /** What the sign-in stores besides the tokens (the login flag), so the start routes to the main graph. */
    private val signedIn = object : ExternalResource() {
        override fun before() = runBlocking {
            // Opening java.time acts on the JVM's java.base module, so it also covers user writes
            // made later in the test.
            eOpenJavaTimeToReflection()

            app.prefs.setAuthState()
        }
    }
    val rules: RuleChain = RuleChain.outerRule(app).around(signedIn).around(compose)

    /** The job's view model from the started activity's Hilt graph, as hiltViewModel() gets it. */
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(compose.activity)[T::class.java]

    /** A destination's view model: in a store of its own (one per back-stack entry) with the route's arguments. */
    inline fun <reified T : ViewModel> destinationViewModel(vararg routeArgs: Pair<String, Any?>): T {
        val activity = compose.activity
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[androidx.lifecycle.DEFAULT_ARGS_KEY] = bundleOf(*routeArgs)
        // A fresh store per call means a new instance every time, even under the class's default
        // key, and its SavedStateHandle holds routeArgs.
        return ViewModelProvider.create(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }

    /** A contact made on the stand-in through the app's ContactApi; its id. */
    fun contact(given: String, family: String): String = runBlocking {
        app.api<api.ContactApi>().createContact(api.ContactBody(given, family, "", "", "", null, emptyList(), null)).results.contact_id
    }

    /** Opens the contacts list (which caches the contacts the details screen reads) and waits for [count] contacts. */
    fun openContactsList(count: Int): com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel =
        viewModel<com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel>().also { list -> awaitMain { list.uiStateFlow.value.eContactNames()?.size == count } }

    /** Whether [text] shows anywhere (dialogs and sheets included). */
    fun shown(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits (pumping the main looper) until [text] shows. */
    fun await(text: String) = try { awaitMain { shown(text) } } catch (e: IllegalStateException) { throw AssertionError("'$text' not shown; on screen: " + screen(), e) }

    /** The texts on screen with their bounds (for a failure's message). */
    fun screen(): String = compose.onAllNodes(androidx.compose.ui.test.hasText("", substring = true) or androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes()
        .joinToString("; ") { n -> (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.joinToString() ?: "<click>") + (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.EditableText) { null }?.let { "[$it]" } ?: "") + "@" + n.boundsInRoot.toString().removePrefix("Rect.fromLTRB") }

    /** Clicks the clickable node showing [text] (or described by it); of several, the lowest on screen, or the highest if [topmost]. */
    fun click(text: String, topmost: Boolean = false, substring: Boolean = false) {
        // This first wait is always by substring; the exact match, when substring is false, is
        // imposed by the matcher below.
        await(text)
        val hasIt = androidx.compose.ui.test.hasText(text, substring) or androidx.compose.ui.test.hasContentDescription(text)
        // The node must be clickable and either hold the text itself or have a descendant that
        // does, so a button whose label lives in a child also counts.
        val matcher = androidx.compose.ui.test.hasClickAction() and (hasIt or androidx.compose.ui.test.hasAnyDescendant(hasIt))
        awaitMain { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        // The nodes are queried again on every call and sorted by top edge; the last one is the
        // lowest on screen.
        fun pick() = compose.onAllNodes(matcher).fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }.let { if (topmost) it.first() else it.last() }
        // The click targets the exact semantics id chosen, even when several nodes share the text.
        fun byId(id: Int) = compose.onNode(androidx.compose.ui.test.SemanticsMatcher("node $id") { it.id == id })
        // A screen that refreshes (cached, then fetched details) lays its nodes out anew, so a node may go stale: pick again.
        for (attempt in 1..3) {
            try {
                var node = pick()
                // A node below the fold (details' Options) is scrolled to first; the scroll lays it out anew.
                if (node.boundsInRoot.height == 0f) { byId(node.id).performScrollTo(); node = pick() }
                byId(node.id).performClick()
                break
            } catch (e: AssertionError) {
                if (attempt == 3) throw e
                // Between attempts, pending work runs and the main looper is idled for 200 ms of
                // its clock, so a refresh in progress can finish.
                awaitMain { true }.also { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
            }
        }
        // A final pass lets the click's effects run before the caller goes on.
        awaitMain { true }
    }

    /** Waits until a text field holds [text]. */
    fun awaitField(text: String) = try {
        // hasText also matches a field's editable content, so this sees typed text and not only
        // labels; nodes inside dialogs are included.
        awaitMain { compose.onAllNodes(androidx.compose.ui.test.hasSetTextAction() and androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: IllegalStateException) { throw AssertionError("no field holds '$text'; on screen: " + screen(), e) }

    /** Clicks the clickable node (outside dialogs) that [pick] chooses from those [where] accepts, by position. */
    fun clickIcon(where: (androidx.compose.ui.geometry.Rect) -> Boolean, pick: (List<androidx.compose.ui.semantics.SemanticsNode>) -> androidx.compose.ui.semantics.SemanticsNode = { it.first() }) {
        // Nodes that have a dialog among their ancestors are excluded, so a dialog's own buttons
        // are never chosen.
        val matcher = androidx.compose.ui.test.hasClickAction() and !androidx.compose.ui.test.hasAnyAncestor(androidx.compose.ui.test.isDialog())
        // After where filters by bounds, the list is ordered left to right, so the default pick is
        // the leftmost node; an empty list makes first() throw.
        val node = pick(compose.onAllNodes(matcher).fetchSemanticsNodes().filter { where(it.boundsInRoot) }.sortedBy { it.boundsInRoot.left })
        compose.onNode(androidx.compose.ui.test.SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
        awaitMain { true }
    }

    /** Opens the conversation whose last message is [lastText] from the home inbox. */
    fun openConversation(lastText: String) {
        // The conversation screen has no tab bar; a click while the inbox is still refreshing may be lost, so it is repeated.
        val tab = compose.activity.getString(com.selderia.mobile.R.string.team_chat_title)
        for (attempt in 1..3) {
            click(lastText)
            // Each attempt waits up to 5 s, pumping the looper in 50 ms steps, so three attempts
            // take at most about 15 s plus the time spent in each click.
            val end = System.currentTimeMillis() + 5_000
            while (shown(tab) && System.currentTimeMillis() < end) awaitMain { true }.also { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
            if (!shown(tab)) return
        }
        throw AssertionError("the conversation did not open; on screen: " + screen())
    }

    /** Sets a custom field on a contact or unknown number [id], as the web app does (the stand-in's control). */
    fun customField(id: String, name: String, value: String) {
        // The owner is the first channel that the signed-in user's channel list returns; first()
        // throws if there is none.
        val owner = runBlocking { app.api<api.UserApi>().getUserChannels() }.results.first().channelValue
        val body = com.google.gson.JsonObject().apply {
            addProperty("owner", owner); addProperty("id", id); addProperty("attribute_name", name); addProperty("attribute_value", value)
        }
        val request = okhttp3.Request.Builder().url(app.server.socketUrl() + "/_standin/custom-field")
            .post(okhttp3.RequestBody.create(null, body.toString().toByteArray())).header("Content-Type", "application/json").build()
        // The answer is closed unread.
        okhttp3.OkHttpClient().newCall(request).execute().close()
    }

    /** The "Chat" tab, which shows the contacts screen, with [name] listed. */
    fun openContacts(name: String) {
        // The tab is found by its resource string, which keeps the test in step with the app's
        // text.
        click(compose.activity.getString(com.selderia.mobile.R.string.chat))
        await(name)
    }

    /** The contacts on the stand-in, as "given family", read back through the app's ContactApi. */
    fun contactNames(): List<String> = runBlocking { app.api<api.ContactApi>().getContacts().results.map { it.given_name + " " + it.family_name } }
}

/** The full names a contacts list state shows, in order. */
fun com.selderia.mobile.presentation.viewmodels.UiResult<Map<Char, List<contact.dto.Contact>>>.eContactNames(): List<String>? =
    (this as? com.selderia.mobile.presentation.viewmodels.UiResult.Success)?.value?.values?.flatten()?.map { it.fullName }

/**
 * The phone's address book for the device-contacts import: a contacts provider answering the two
 * queries the import makes (phone numbers, structured names) from [people] (id to given, family, numbers).
 */
class EPhoneBook : android.content.ContentProvider() {
    /**
     * Nothing needs preparing at creation, because all the data lives in the companion's map.
     */
    override fun onCreate() = true
    override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): android.database.Cursor {
        // A "phones" segment in the URI path selects the phone-number query; any other URI is
        // answered as the structured-name query.
        val phones = uri.pathSegments.contains("phones")
        val cursor = android.database.MatrixCursor(projection)
        for ((id, person) in people) {
            // Phone rows come one per number: the NUMBER column gets the number and every other
            // requested column gets the person's id. For example, "7" with numbers n1 and n2 under
            // [CONTACT_ID, NUMBER] gives rows (7, n1) and (7, n2).
            if (phones) person.third.forEach { number -> cursor.addRow(projection!!.map { if (it == android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER) number else id }) }
            else cursor.addRow(projection!!.map { when (it) { android.provider.ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME -> person.first; android.provider.ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME -> person.second; else -> id } })
        }
        // Rows follow the map's insertion order, and a person with no numbers adds no phone rows.
        return cursor
    }
    /**
     * Only queries are served; insert, delete and update change nothing and report no URI and no
     * rows.
     */
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * The map is static because Robolectric builds the provider itself; it outlives a test
         * until install runs again.
         */
        val people = linkedMapOf<String, Triple<String, String, List<String>>>()

        /** Puts [entries] in the phone's address book. */
        fun install(vararg entries: Pair<String, Triple<String, String, List<String>>>) {
            // Clearing first means entries from an earlier test never carry over.
            people.clear(); people.putAll(entries)
            // Registering under ContactsContract.AUTHORITY routes content-resolver queries for
            // contacts to this provider.
            org.robolectric.Robolectric.buildContentProvider(EPhoneBook::class.java)
                .create(android.content.pm.ProviderInfo().apply { authority = android.provider.ContactsContract.AUTHORITY })
        }
    }
}

/**
 * The signed-in app stores its user with Gson's reflection over java.time fields (UserPreferences.setUser),
 * which Android allows and JDK 17 refuses unless java.base opens java.time; the surefire argLine
 * lacks --add-opens java.base/java.time=ALL-UNNAMED, so it is opened here, at run time.
 */
private fun eOpenJavaTimeToReflection() {
    // theUnsafe is private, so it is made accessible before its singleton is read.
    val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    val implLookup = java.lang.invoke.MethodHandles.Lookup::class.java.getDeclaredField("IMPL_LOOKUP")
    // IMPL_LOOKUP is read through Unsafe's static field base and offset, since plain reflection
    // into java.lang.invoke is closed on JVM 17.
    val lookup = unsafe.getObject(unsafe.staticFieldBase(implLookup), unsafe.staticFieldOffset(implLookup)) as java.lang.invoke.MethodHandles.Lookup
    // Any's module is java.base; implAddOpensToAllUnnamed opens its java.time package to unnamed
    // modules, which include classpath code such as Gson.
    lookup.findVirtual(Module::class.java, "implAddOpensToAllUnnamed", java.lang.invoke.MethodType.methodType(Void.TYPE, String::class.java))
        .invokeWithArguments(Any::class.java.module, "java.time")
}
