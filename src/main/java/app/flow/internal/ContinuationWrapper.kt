package app.flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Continuation that forwards results to [continuation] under the given [context]
 * and exposes the wrapped continuation as its caller frame.
 */
class ContinuationWrapper<T>(
    continuation: Continuation<in T>,
    override val context: CoroutineContext,
) : Continuation<T>, CoroutineStackFrame {
    @JvmField
    val continuation: Continuation<T> = continuation as Continuation<T>

    /**
     * When the wrapped continuation is not a stack frame, this is null and the frame chain ends
     * here.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    /**
     * This wrapper adds no trace entry of its own, so traces show only the wrapped continuation's
     * frames.
     */
    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) {
        continuation.resumeWith(result)
    }
}
