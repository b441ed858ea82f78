package app.sync.mutex

/**
 * Releasable interface which provides releasable resource guard
 */

interface Releasable {
    /**
     * Suspends until the resource is acquired.
     */
    suspend fun acquire()

    /**
     * Releases the acquired resource.
     */
    fun release()
}
