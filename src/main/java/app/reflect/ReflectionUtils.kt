/*
 * Reflection lookups and calls that return null instead of throwing. Every method first asks
 * CrashShieldHandler whether this object is marked as crashing and, if so, returns null without
 * doing any reflection. Expected reflection failures map silently to null, while any other
 * Throwable is passed to CrashShieldHandler.handleThrowable before null is returned.
 */
package app.reflect

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    fun classForName(str: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            return Class.forName(str)
        } catch (e: ClassNotFoundException) {
            return null
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    /**
     * Finds a method of any visibility declared on clazz itself, not an inherited one; null when
     * absent.
     */
    fun getDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            return try {
                clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    /**
     * Finds a public method, including inherited ones; null when absent.
     */
    fun getMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            return try {
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    /**
     * Casts obj to clazz before invoking, so a mismatched object throws ClassCastException into
     * the outer handler; a null obj is passed as is, as for a static method. Access errors and
     * exceptions thrown by the target method return null without being reported.
     */
    fun invokeMethod(clazz: Class<*>, obj: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            val receiver = if (obj != null) clazz.cast(obj) else obj
            return try {
                method.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }
}
