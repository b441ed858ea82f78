/*
 * Sets up a signed-in test session and acts on it through the app's own clients. HlmStart chains
 * three rules in order: first the server and account exist, then the user and login flag are
 * stored, and only then does MainActivity start, already signed in. The extensions build on that
 * state. They create data and read channels through app's signed-in Retrofit, make view models
 * from the activity's factory, and follow the connect flow from its OpenLink event to the page
 * that link serves.
 */
package com.selderia.mobile.testing

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.selderia.mobile.presentation.ui.activities.MainActivity
import kotlinx.coroutines.launch
import org.junit.rules.RuleChain

/**
 * The stand-in with a signed-up business whose tokens are stored, then MainActivity started signed in.
 * [effectContext] is the compose rule's: by default its effects (rememberCoroutineScope, LaunchedEffect) resume on
 * whatever thread ends their suspension; a StandardTestDispatcher queues them for the main thread, as on a phone.
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
class HlmStart(effectContext: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext) {
    /**
     * Its lateinit fields are filled only when the chain runs its before(), so app.login and
     * app.retrofit can't be read before the test starts.
     */
    val app = StandInApp()
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> = createAndroidComposeRule<MainActivity>(effectContext)
    /** Sign-in also keeps the user (AuthRepository.saveUserToDataStoreAndAnalytics) and the login flag MainScreenContainer routes on. */
    private val signedInUser = object : org.junit.rules.ExternalResource() {
        // Runs after app's before(), whose login it reads, and runBlocking finishes both writes
        // before the activity starts.
        override fun before() = kotlinx.coroutines.runBlocking { app.prefs.setUser(app.login.user); app.prefs.setAuthState() }
    }
    /**
     * Outer to inner: app starts first and stops last, so the server outlives the activity that
     * the compose rule tears down.
     */
    val rules: RuleChain = RuleChain.outerRule(app).around(signedInUser).around(compose)

    /** The job's view model from the started activity's Hilt graph, as hiltViewModel() gives it to a screen. */
    inline fun <reified VM : ViewModel> viewModel(): VM = ViewModelProvider(compose.activity as ComponentActivity)[VM::class.java]
}

/** An internal task assigned to the signed-up owner (with [description] as the API takes it), made through the app's API; its id. */
fun HlmStart.newTask(title: String, description: String = ""): Int = kotlinx.coroutines.runBlocking {
    // The owner's userId comes from the sign-up. A response without results throws through !!
    // instead of giving an id.
    app.api<api.TaskApi>().createTask(api.CreateTaskBody(null, title, description, app.login.user.userId, emptyList(), "", "phone", "", true))
}.results!!.taskId

/** Signs in with [user] and [password] as the sign-in screen does, on a client with no token; null when refused. */
fun HlmStart.signIn(user: String, password: String): app.interaction.LoginResult? = try {
    kotlinx.coroutines.runBlocking {
        com.selderia.mobile.di.modules.RetrofitProvider.provideRetrofit(
            com.selderia.mobile.di.modules.AppModuleStability(), okhttp3.OkHttpClient(), com.selderia.mobile.utils.GsonProvider.gsonParser,
        ).create(api.AuthApi::class.java).login(api.LoginBody(user, password))
    }.results
} catch (e: retrofit2.HttpException) {
    // Any non-2xx answer gives null, while I/O and other errors still reach the test.
    null
}

/**
 * The job's view model from the activity's Hilt graph with navigation arguments in its
 * SavedStateHandle, as a NavBackStackEntry gives them to hiltViewModel().
 */
inline fun <reified VM : ViewModel> HlmStart.viewModelWith(vararg args: Pair<String, Any?>): VM {
    val activity = compose.activity as ComponentActivity
    val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(activity.defaultViewModelCreationExtras)
    extras[androidx.lifecycle.DEFAULT_ARGS_KEY] = androidx.core.os.bundleOf(*args)
    // A new ViewModelStore on each call makes a fresh view model every time, so its args always
    // apply rather than an instance the activity has cached.
    return ViewModelProvider(androidx.lifecycle.ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[VM::class.java]
}

/** The signed-up business's phone channel id (its first internal channel). */
val HlmStart.phoneChannelId: String
    get() = kotlinx.coroutines.runBlocking { app.api<api.UserApi>().getUserChannels() }.results!!.first { it.channelType == "phone" }.channelId

/** Opens [url] as the phone's browser would (the stand-in's sign-in page links the service). */
fun openInBrowser(url: String): String =
    okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body!!.string() }

/** Connects an integration as the Connect screen does ([connect] asks for the link) and opens its sign-in page. */
fun HlmStart.linkIntegration(connect: com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel.() -> Unit): String {
    val screen = viewModelWith<com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel>("is_integration_linked" to false)
    val events = mutableListOf<com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent>()
    // Unconfined starts collecting at once on this thread, so the collector is already listening
    // before connect() emits.
    val collecting = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launchCollect(screen.eventFlow) { events += it }
    screen.connect()
    // The view model's work runs on the main looper, which only moves while awaitMain drives it.
    awaitMain { events.isNotEmpty() }
    collecting.cancel()
    // single() fails on more than one event, and the cast fails on any other kind of event. The
    // result is the body of the page the link serves.
    return openInBrowser((events.single() as com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent.OpenLink).link)
}

fun <T> kotlinx.coroutines.CoroutineScope.launchCollect(flow: kotlinx.coroutines.flow.Flow<T>, each: (T) -> Unit) =
    launch { flow.collect { each(it) } }

/** What Facebook's login leaves behind on the phone: the SDK set up, a user access token and a profile. */
fun HlmStart.signInToFacebook(userId: String) {
    com.facebook.FacebookSdk.setApplicationId("100000000000001")
    com.facebook.FacebookSdk.setClientToken("stand-in-client-token")
    com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(false)
    @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(app.context)
    // The token string carries userId, so each user id gets its own token, and it grants only
    // pages_show_list.
    com.facebook.AccessToken.setCurrentAccessToken(
        com.facebook.AccessToken("fb-user-token-$userId", "100000000000001", userId, listOf("pages_show_list"), null, null,
            com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null),
    )
    com.facebook.Profile.setCurrentProfile(com.facebook.Profile(userId, "Ada", null, "Lovelace", "Ada Lovelace", null))
}
