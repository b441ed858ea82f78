/*
 * Collects analytics events as text lines in an in-memory queue and writes them to Logcat on
 * flush. Common properties (session, package, referrer, the user's tenant and email, and the plan)
 * are merged into every event. prepare and play fill them asynchronously on an IO scope, so events
 * tracked before those coroutines finish lack them. A timer event stores a start time, which the
 * next properties event of the same kind turns into a $duration in seconds. stop clears the user's
 * identity and the timers but keeps the session properties, and each map and the queue is guarded
 * by its own lock.
 */
package com.selderia.mobile.utils.managers

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.analytics.AnalyticsEvent
import com.selderia.mobile.data.local.preferences.DevicePreferences
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.domain.usecases.analytics.AnalyticsAction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The app's analytics manager. It keeps the identity of the signed-in user and the common
 * properties (session, plan, install referrer), times events that were started with a timer
 * event, and queues each tracked event until it is flushed to the log.
 */
class AnalyticsManager(
    private val applicationContext: Context,
    private val userPreferences: UserPreferences,
    private val devicePreferences: DevicePreferences,
) : PlaybackSink {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * LinkedHashMap keeps insertion order, so properties print in the order they were set.
     */
    private val superProperties = LinkedHashMap<String, Any>()
    /**
     * Start time per event in elapsedRealtime milliseconds; a second timer for the same event
     * replaces the first.
     */
    private val timers = HashMap<AnalyticsEvent, Long>()
    private val pending = ArrayList<String>()

    /**
     * Volatile because play writes it on an IO thread while event tracking reads it on the
     * caller's thread.
     */
    @Volatile
    private var distinctId: String? = null

    /** Starts a session: a new session id and the stored install referrer become common properties. */
    override fun prepare() {
        scope.launch {
            val sessionId = UUID.randomUUID().toString()
            devicePreferences.setSessionUUID(sessionId)
            // first suspends until the preference flow emits its stored referrer.
            val referrer = devicePreferences.installReferrerFlow.first()
            synchronized(superProperties) {
                superProperties["session_id"] = sessionId
                superProperties["app_package"] = applicationContext.packageName
                if (referrer != null) superProperties["install_referrer"] = referrer
            }
        }
    }

    /** Sends the queued events. */
    override fun flush() {
        // The queue is copied and cleared under the lock, then logged outside it, so tracking is
        // never blocked by logging and no line is logged twice.
        val events = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        events.forEach { Log.i(TAG, it) }
    }

    /** Identifies the stored user, so later events carry their id. */
    override fun play() {
        scope.launch {
            // Without a stored user nothing changes, and events keep logging as anonymous.
            val user = userPreferences.user.first() ?: return@launch
            distinctId = user.id
            synchronized(superProperties) {
                superProperties["tenant_id"] = user.tenantId
                superProperties["email"] = user.email
            }
        }
    }

    /** Sets the subscription plan the user is on as a common property. */
    override fun setSource(src: String) {
        synchronized(superProperties) { superProperties["plan_type"] = src }
    }

    override fun setStateCallback(callback: AnalyticsAction) {
        when (callback) {
            is AnalyticsAction.TimerAnalyticsEvent -> synchronized(timers) {
                timers[callback.event] = SystemClock.elapsedRealtime()
            }

            is AnalyticsAction.PropertiesAnalyticsEvent -> {
                // Removing the timer means only the first properties event after a timer gets a
                // duration.
                val started = synchronized(timers) { timers.remove(callback.event) }
                val properties = LinkedHashMap<String, Any>()
                synchronized(superProperties) { properties.putAll(superProperties) }
                // Event properties are added after the common ones, so a key used by both takes
                // the event's value.
                callback.properties.forEach { (param, value) -> properties[param.value] = value }
                if (started != null) {
                    // Converts milliseconds to seconds as a double; a timer started 2500 ms
                    // earlier gives 2.5.
                    properties["\$duration"] = (SystemClock.elapsedRealtime() - started) / 1000.0
                }
                // distinctId is read at tracking time, so an event tracked after stop logs as
                // anonymous.
                val line = "${callback.event.value} user=${distinctId ?: "anonymous"} $properties"
                synchronized(pending) { pending.add(line) }
            }
        }
    }

    /** Forgets the user and every running timer (sign-out). */
    override fun stop() {
        distinctId = null
        synchronized(timers) { timers.clear() }
        // session_id, app_package and install_referrer are kept, so a later sign-in continues in
        // the same session.
        synchronized(superProperties) {
            superProperties.remove("tenant_id")
            superProperties.remove("email")
            superProperties.remove("plan_type")
        }
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
