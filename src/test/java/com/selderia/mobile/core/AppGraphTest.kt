/*
 * Robolectric tests of the app's dependency graph. The application component must be a single
 * instance, every view model class registered for MainActivity must be buildable through the
 * activity's default factory, and the call services must get their injected fields. Each test
 * starts its own StandIn server and installs the Facebook init provider by hand before running,
 * and it stops the server afterwards.
 */
package com.selderia.mobile.core

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.facebook.internal.FacebookInitProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.StandIn
import com.selderia.mobile.twiliovoice.CallService
import com.selderia.mobile.twiliovoice.IncomingCallNotificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's own DI graph (core/): what MyApplication builds hands every activity, service and view model its parts. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private lateinit var server: StandIn

    @Before fun startStandIn() {
        server = StandIn.startForTests()
        // Android creates the manifest's content providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.selderia.mobile.FacebookInitProvider")
    }
    @After fun stopStandIn() = server.stop()

    @Test
    fun everyViewModelOfTheMapIsBuiltWithItsDependencies() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // Two calls return the same object, so the graph is built once per application.
        assertSame(app.generatedComponent(), app.generatedComponent())
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Hilt's lazy class-key map hides its keys; they are the class names it holds.
            val keys = (activity.generatedComponent() as ActivityCImpl).viewModelKeys
            // Reads the private delegate field by reflection; if that field is absent, the test
            // fails with an exception rather than an assertion.
            val names = keys.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(keys) as Map<*, *>
            // Pins the number of registered view models: adding or removing one requires changing
            // this number.
            assertEquals(63, names.size)
            // Failures are collected rather than thrown, so one run lists every view model that
            // could not be built, each as its simple name and the exception.
            val failed = names.keys.map { Class.forName(it as String) }.mapNotNull { type ->
                @Suppress("UNCHECKED_CAST")
                runCatching { ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, navArguments(activity))[type as Class<ViewModel>] }
                    .exceptionOrNull()?.let { "${type.simpleName}: $it" }
            }
            // Comparing with an empty list puts all collected failures in the assertion message.
            assertEquals(emptyList<String>(), failed)
        }
    }

    // The arguments a route hands its screen's view model (team chat's conversation needs them).
    private fun navArguments(activity: MainActivity) = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
        set(DEFAULT_ARGS_KEY, bundleOf("userId" to "u1", "is_room_arg" to false))
    }

    @Test
    fun callServicesGetTheirInjections() {
        // Creating each service runs its injection; a null field means that field was not
        // injected.
        assertNotNull(Robolectric.buildService(CallService::class.java).create().get().audioSwitch)
        assertNotNull(Robolectric.buildService(IncomingCallNotificationService::class.java).create().get().deviceSettingsRepository)
    }
}
