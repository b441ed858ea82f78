/*
 * Builds Handlers for a Looper whose messages are asynchronous where the platform allows it. On
 * API 28 and above this uses the static createAsync, found by reflection. Below 28 it tries the
 * (Looper, Callback, Boolean) constructor with async set to true, and falls back to a plain
 * Handler. The init block wraps the main looper's handler as a HandlerDispatcher.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    const val FLAGS = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread dispatcher once; any failure leaves it null.
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        // Reflection errors on this path are not caught here and reach the caller; in init,
        // runCatching absorbs them.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return method.invoke(null, looper) as Handler
        }
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
            // A null callback is passed, and true requests asynchronous messages.
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden async constructor absent; fall back to a plain handler.
        }
        return Handler(looper)
    }
}
