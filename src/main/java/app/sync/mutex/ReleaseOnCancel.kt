package app.sync.mutex

import kotlin.jvm.internal.Lambda

/** Just release the lock when cancelled */
class ReleaseOnCancel(
    private val mutex: Mutex,
    private val waiter: Mutex.Waiter
) : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Reads the owner from the waiter when cancelled and releases in that owner's name.
     */
    override operator fun invoke(e: Throwable) { mutex.release(owner = waiter.owner) }
}
