package app.sync.mutex

import kotlin.jvm.internal.Lambda

/**
 * Stores the waiter's owner as the lock owner, then releases the lock when cancelled
 */
class ClearOwnerOnCancel(
    private val mutex: Mutex,
    private val waiter: Mutex.Waiter
) : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * The owner is stored first, so the mutex already names this waiter's owner when release runs
     * for it.
     */
    override operator fun invoke(cause: Throwable) { Mutex.ownerUpdater.set(mutex, waiter.owner); mutex.release(owner = waiter.owner) }
}
