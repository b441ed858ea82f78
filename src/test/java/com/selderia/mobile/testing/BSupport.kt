package com.selderia.mobile.testing

import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * The rest of what a finished sign-in stores beside the tokens StandInApp stores (the user JSON and
 * the login flag that AuthRepository.postFirebaseToken sets), so MainActivity starts on the main graph.
 * Chain it after [app] and before the activity rule.
 */
class SignedIn(private val app: StandInApp) : ExternalResource() {
    /**
     * runBlocking holds before() until both writes finish, so the activity, which the next rule in
     * the chain starts, reads them at launch.
     */
    override fun before() = runBlocking {
        // This must run before setUser, because setUser's Gson serialisation reflects into
        // java.time.
        openJavaTimeToReflection()
        app.prefs.setUser(app.login.user)
        app.prefs.setAuthState()
    }
}

/**
 * UserPreferences keeps the user (it holds a LocalDateTime) with a plain Gson, which reflects into
 * java.time: Android allows that, a JVM 17 only with `--add-opens java.base/java.time=ALL-UNNAMED`,
 * which the surefire argLine lacks. This opens the package the same way, at run time.
 */
fun openJavaTimeToReflection() {
    val unsafeClass = Class.forName("sun.misc.Unsafe")
    // theUnsafe is private, so it is made accessible before its singleton is read; the class is
    // named by string and its methods are called reflectively.
    val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val implLookupField = MethodHandles.Lookup::class.java.getDeclaredField("IMPL_LOOKUP")
    // IMPL_LOOKUP, the fully privileged lookup, is read through Unsafe's static field base and
    // offset, because plain reflection into java.lang.invoke is closed on JVM 17.
    val base = unsafeClass.getMethod("staticFieldBase", java.lang.reflect.Field::class.java).invoke(unsafe, implLookupField)
    val offset = unsafeClass.getMethod("staticFieldOffset", java.lang.reflect.Field::class.java).invoke(unsafe, implLookupField) as Long
    val lookup = unsafeClass.getMethod("getObject", Any::class.java, Long::class.javaPrimitiveType)
        .invoke(unsafe, base, offset) as MethodHandles.Lookup
    // implAddOpens is private to Module, so only that privileged lookup can find it.
    val addOpens = lookup.findVirtual(Module::class.java, "implAddOpens", MethodType.methodType(Void.TYPE, String::class.java))
    // LocalDateTime's module is java.base, so this opens java.base's java.time package to all
    // modules.
    addOpens.invoke(java.time.LocalDateTime::class.java.module, "java.time")
}

/** A view model of the started activity, from the app's Hilt graph (as hiltViewModel() gets it). */
inline fun <reified T : androidx.lifecycle.ViewModel> androidx.activity.ComponentActivity.appViewModel(): T =
    androidx.lifecycle.ViewModelProvider(this)[T::class.java]

/** The business's conversations under one inbox filter ("active", "unread", "archived", "blocked"), read from the stand-in. */
fun StandInApp.inbox(type: String): List<chat.recent.RecentInteractionDTO> =
    runBlocking { api<api.ChannelApi>().getInboxes(type, 1, 20, api.InboxesBody(emptyList())) }.results.orEmpty()

/** The inbox has loaded (its page request answered) and shows rows. */
fun com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel.loaded(): Boolean =
    sortedRecentInteractions.isNotEmpty() && !swipeToRefreshState.isRefreshing && loading.value == 0

/** A view model of the started activity from the app's Hilt graph, with [args] as its route's arguments (its SavedStateHandle). */
inline fun <reified T : androidx.lifecycle.ViewModel> androidx.activity.ComponentActivity.appViewModel(args: android.os.Bundle): T {
    // Copying the default extras keeps what the Hilt factory needs; DEFAULT_ARGS_KEY adds the
    // bundle that the factory gives the SavedStateHandle.
    val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(defaultViewModelCreationExtras)
    extras[androidx.lifecycle.DEFAULT_ARGS_KEY] = args
    // This uses the activity's own store, so a later call for the same T returns the instance made
    // first, with the first call's args.
    return androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras)[T::class.java]
}

/** The token the invitation e-mail to [email] carries (the stand-in's test control). */
fun StandInApp.invitationToken(email: String): String {
    // The answer's JSON must carry a string "results"; if the field is missing, asString fails the
    // call with an exception.
    val request = okhttp3.Request.Builder().url(server.socketUrl() + "/_standin/invitation_token?email=" + email).build()
    okhttp3.OkHttpClient().newCall(request).execute().use { response ->
        return com.google.gson.JsonParser.parseString(response.body!!.string()).asJsonObject.get("results").asString
    }
}
