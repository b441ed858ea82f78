/*
 * On API levels 26 and 27 only, passes a coroutine's uncaught exception to the handler returned by
 * the static Thread.getUncaughtExceptionPreHandler, which is found by reflection. The Method
 * lookup runs on first use and its result is cached in _preHandler. That field starts as this to
 * mean "not looked up yet", so a cached null means the method was unusable and it is not looked up
 * again.
 */
package app.coroutines

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Android exception handler.
 */
class AndroidExceptionPreHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (Build.VERSION.SDK_INT) {
            in 26..27 -> {}
            else -> {
                return
            }
        }
        val getMethod: Method?
        val preHandler = _preHandler
        if (preHandler !== this) {
            getMethod = preHandler as Method?
        } else {
            getMethod =
                try {
                    val declaredMethod: Method =
                        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // Only a public static method is accepted, because it is invoked with a null
                    // receiver below.
                    if (Modifier.isPublic(declaredMethod.modifiers) &&
                        Modifier.isStatic(declaredMethod.modifiers)
                    ) {
                        declaredMethod
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    null
                }
            // The result is stored even when null; @Volatile makes it visible to later calls on
            // other threads.
            _preHandler = getMethod
        }
        val result = getMethod?.invoke(null)
        // A missing method, a null return or a non-handler result ends the call without reporting
        // the exception.
        val errorHandler =
            result as? Thread.UncaughtExceptionHandler ?: return
        errorHandler.uncaughtException(Thread.currentThread(), exception)
    }
}
