/*
 * Folds over an emission's coroutine context, comparing each element with the element under the
 * same key in the collector's collectContext. A Job element must lead, through ScopeCoroutine
 * parents only, to the collect job, or check throws. Any other element must be the identical
 * instance. Each match adds one to the running count.
 */
package app.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class FlowInvariantChecker(@JvmField val scope: SafeCollector<*>) : Lambda<Int>(2),
    (Int, CoroutineContext.Element) -> Int {

    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = scope.collectContext[key]

        if (key === Job) {
            val elementJob = element as Job
            val collectJob = collectElement as Job? // null when the collect context has no job

            // Walk up through scoped parents until the collect job is reached
            var emissionParentJob: Job? = elementJob
            // The walk stops at the first job that is not a ScopeCoroutine, so an emission job
            // that is an ordinary coroutine ends the walk at once and fails unless it is the
            // collect job itself.
            while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is ScopeCoroutine<*>) {
                emissionParentJob = emissionParentJob.parent
            }

            check(emissionParentJob === collectJob) {
                "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }

            // A missing collect job is not counted
            return if (collectJob == null) count else count + 1
        }

        // A mismatch returns Int.MIN_VALUE, and later matches add only one each, so the total
        // stays negative.
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
}
