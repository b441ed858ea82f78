package app.sync.mutex

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Mutex

/** Releases the lock for the captured owner when cancelled */
class ReleaseValueOnCancel(
    private val mutex: Mutex,
    private val owner: Any?
) : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Releases for the owner captured at construction, not one read from a waiter.
     */
    override operator fun invoke(variable: Throwable) { mutex.unlock(owner) }
}
