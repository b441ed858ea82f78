/*
 * A base for main dispatchers that hands every delayed resume to DefaultDelay.instance and returns
 * that scheduler's TimeoutHandle, so subclasses never schedule delays themselves.
 */
package app.coroutines

import context.CoroutineContext
import coroutine.DefaultDelay
import coroutine.DelayScheduler
import coroutine.MainDispatcher
import coroutine.TimeoutHandle

abstract class HandlerDispatcherBase : MainDispatcher(), DelayScheduler {
    override fun scheduleResumeAfterDelay(
        timeMillis: Long,
        runnable: Runnable,
        context: CoroutineContext,
    ): TimeoutHandle =
        DefaultDelay.instance.scheduleResumeAfterDelay(timeMillis, runnable, context)
}
