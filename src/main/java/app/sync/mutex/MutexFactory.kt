package app.sync.mutex

import app.measurement.SpecWrapper

object MutexFactory {
    @JvmStatic
    fun createMutex(): Mutex = Mutex(false)

    /** Marker for a lock without owner */
    @JvmField
    val noOwner = SpecWrapper(1, "NO_OWNER")
}
