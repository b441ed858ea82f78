/*
 * Static members usable from Java: a named logger, and the context, which stays null until it is
 * set.
 */
package appcontext

import android.annotation.SuppressLint
import android.content.Context
import java.util.logging.Logger

/**
 * Process-wide holder of the application context, set once by MyApplication.onCreate.
 */
object AppHolder {
    @JvmStatic
    val logger: Logger = Logger.getLogger(AppHolder::class.java.name)

    /**
     * Volatile, so other threads see the context once it is set.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    @Volatile
    var applicationContext: Context? = null
}
