/*
 * Adapts one object to several callback interfaces by casting target to whatever each callback
 * needs, and in apply, invoke and onAnalyticsAvailable the branch taken depends on kind. The
 * largest path is the analytics one: it registers a listener holder with the connector under one
 * origin and retries under a second. On success it builds a receiver and a dispatcher and
 * publishes both to the listener holder and to the shared ConnectorState, holding the state's lock
 * while it does so. The other callbacks each forward one value: a report to a sink, an event to a
 * function, or a count-down to a latch.
 */
package reporting.snap

import analytics.Registry
import breadcrumbs.ConnectorState
import breadcrumbs.ListenerHolder
import collect.Reporter
import connector.AnalyticsApi
import app.measurement.ReportCallbacks
import deferred.Deferred
import deferred.Source
import dispatch.Dispatcher
import events.Consumer
import firebase.session.SessionEvent
import firebase.session.SessionEvents
import handlers.BreadcrumbHandler
import holders.Holder
import interop.Handle
import listeners.Handler
import listeners.Resolver
import logging.Logger
import payload.Encoder
import payload.Payload
import player.Binding
import player.Snapshot
import reports.Report
import tasks.Action
import tasks.Listener
import tasks.Result
import text.Encodings
import transform.Reducer
import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Callback adapter whose behaviour in several methods is chosen by [kind]. */
class CallbackAdapter(
    val kind: Int, val target: Any?
) : Action, Consumer, Handler, Deferred.Handler, Resolver.Callback, Listener, Reducer {

  constructor(origin: Registry.Builder, target: Any?, kind: Int) : this(kind, target)

  /**
   * For kind 1 the payload is returned unchanged. Every other kind treats the input as a
   * SessionEvent, encodes it to text with the session encoder, logs that text, and returns its
   * bytes in the charset from Encodings.
   */
  override fun apply(any: Any?): Any? {
    when (kind) {
      1 -> {
        val payload = any as Payload
        val encoder = this.target as Encoder
        return payload
      }
      else -> {
        val event = any as SessionEvent
        val logger = this.target as EventLogger
        val protoModel = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $protoModel")
        val eventBytes = protoModel.toByteArray(Encodings.charset)
        return eventBytes
      }
    }
  }

  /**
   * Throws ClassCastException if value is not a Report or if target is not a Reporter.Sink.
   */
  override fun accept(value: Any?) {
    val report = value as Report
    val sink = this.target as Reporter.Sink
    sink.record(report)
  }

  @Suppress("UNCHECKED_CAST")
  override fun consume(event: Any?) {
    // The unchecked cast succeeds for any function object, so a wrong arity or parameter type only
    // fails when the callback runs.
    val callback = this.target as (Any?) -> Any?
    callback.invoke(event)
  }

  /**
   * Kind 4 hands the Binding in target to the registry; every other kind treats target as a
   * Snapshot and attaches it instead.
   */
  override fun invoke(listener: Any?) {
    val builder = listener as Registry
    when (kind) {
      4 -> {
        builder.handle(target as Binding)
      }
      else -> {
        val state = target as Snapshot
        builder.attach(state)
        val count = state.count
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onAnalyticsAvailable(analyticsConnector: Source) {
    // Kind 3 only stores the connector's handle into the holder's ref; every other kind does the
    // full listener registration below.
    when (kind) {
      3 -> {
        val holder = target as Holder
        val breadcrumbInterop = analyticsConnector.get() as Handle
        holder.ref.set(breadcrumbInterop)
      }
      else -> {
        val connector = target as ConnectorState
        val logger = Logger.instance

        logger.log("AnalyticsConnector now available.")
        val breadcrumbInterop = analyticsConnector.get() as AnalyticsApi
        val handle = EventLogger(breadcrumbInterop)
        val listenerHolder = ListenerHolder()
        // A null registration means the connector did not accept a listener under this origin.
        var registration = breadcrumbInterop.registerListener("clx", listenerHolder)

        if (registration == null) {
          if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.")
          }
          // Falls back to the second origin; success here is still treated as registered, with a
          // warning logged.
          registration = breadcrumbInterop.registerListener("crash", listenerHolder)

          if (registration != null) {
            Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.")
          }
        }

        if (registration != null) {
          logger.log("Registered Firebase Analytics listener.")
          val dispatcher = ReportCallbacks()
          val consumer = Dispatcher(handle, TimeUnit.MILLISECONDS)

          // The pending listeners are moved to the new receiver before receiver and dispatcher are
          // published, all under the connector's lock. Other code that locks the same
          // ConnectorState therefore sees either no receiver or one that already has every pending
          // listener.
          synchronized(connector) {
            for (listener in connector.pendingListeners as ArrayList<BreadcrumbHandler>) {
              dispatcher.registerBreadcrumbReceiver(listener)
            }

            listenerHolder.receiver = dispatcher
            listenerHolder.dispatcher = consumer
            connector.receiver = dispatcher
            connector.dispatcher = consumer
          }
        } else {
          // Reached when neither origin accepted the listener; no receiver or dispatcher is set on
          // the connector in that case.
          logger.logError("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
      }
    }
  }

  /**
   * Counts the latch down whatever the result holds, so a thread waiting on the latch resumes on
   * success and on failure alike; the return value is always null.
   */
  override fun onResult(result: Result): Any? {
    val client = this.target as CountDownLatch

    client.countDown()

    return null
  }
}
