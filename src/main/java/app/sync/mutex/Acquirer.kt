package app.sync.mutex

/**
 * Acquirer interface
 *
 * Lock that is acquired and released on behalf of an owner.
 */
interface Acquirer {
    /**
     * Suspends until the lock is acquired for the given owner.
     */
    suspend fun acquire(owner: Any?)

    /**
     * Releases lock of given owner.
     */
    fun release(owner: Any?)
}
