/*
 * Routes callbacks from several interfaces to one target whose kind depends on the caller. That
 * target is a NetworkReporter for failed requests, a registrar set by b for analytics breadcrumbs,
 * or a U9.h_2 that d and e resume.
 */
package app.measurement

import android.os.Bundle
import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ReportCallbacks : RequestFailureListener, ha.d_2<Any?>, y6.b_2, z6.b_2 {
    @JvmField
    var target: Any? = null

    constructor() {
    }

    constructor(target: NetworkReporter?, name: String?) {
        this.target = target
    }

    /**
     * Reports every failure as handleResult(true, ...); url and headers are ignored.
     */
    override fun onRequestFailed(url: String?, statusCode: Int, exception: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as NetworkReporter).handleResult(true, statusCode, exception, body)
    }

    /**
     * Overwrites target, and c skips events until this has run.
     */
    override fun b(registrar: z6.a_2?) {
        target = registrar
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null as Throwable?)
        }
    }

    /**
     * Prefixes the event JSON with $A$: before passing it on; a JSONException is logged and the
     * event dropped.
     */
    override fun c(params: Bundle, name: String?) {
        val target = target as z6.a_2?
        if (target != null) {
            try {
                target.a("\$A\$:" + eventToJson(params, name))
            } catch (ex: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }

        }
    }

    override fun d(call: ha.b_2<Any?>, t: Throwable) {
        val failure = t4.b_2.b(t)
        (this.target as U9.h_2<Any?>).g(failure)
    }

    /**
     * A success resumes with the body; otherwise the response is wrapped in ha.j_2 and passed
     * through t4.b_2.b, as d does with its throwable.
     */
    override fun e(call: ha.b_2<Any?>, response: ha.v_2<Any?>) {
        val successful = response.a.isSuccessful
        val continuation: B9.d_2<Any?> = this.target as U9.h_2<Any?>
        if (successful) {
            continuation.g(response.b)
        } else {
            continuation.g(t4.b_2.b(ha.j_2(response)))
        }
    }

    companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(params: Bundle, eventName: String?): String {
            val obj = JSONObject()
            val event = JSONObject()
            for (key in params.keySet()) {
                val value = params.get(key)
                obj.put(key, value)
            }
            event.put("name", eventName)
            event.put("parameters", obj)
            return event.toString()
        }
    }
}
