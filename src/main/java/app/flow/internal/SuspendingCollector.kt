package app.flow.internal

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that sends every emitted value to [delegate].
 */
class SuspendingCollector<T>(delegate: SendChannel<in T>) : FlowCollector<T> {
    @JvmField
    val delegate: SendChannel<T> = delegate as SendChannel<T>

    /**
     * send suspends while the channel cannot accept the value, so the receiver paces emission.
     */
    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}
