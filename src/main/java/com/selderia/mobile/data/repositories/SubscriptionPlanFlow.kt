package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.repositories.SubscriptionPlanFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import settings.SubscriptionPlan

/**
 * Adapts a flow of raw nullable strings into SubscriptionPlan values, so callers never see null.
 */
internal class FlowSubscriptionPlan(
    private val source: SubscriptionPlanFlow,
) : Flow<SubscriptionPlan> {
    override suspend fun collect(collector: FlowCollector<SubscriptionPlan>) {
        source.collect(SubscriptionPlanFlowCollector(collector))
    }

    class SubscriptionPlanFlowCollector<T>(
        private val collector: FlowCollector<SubscriptionPlan>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A null value maps to PROFESSIONAL; a non-string value throws ClassCastException.
            collector.emit(
                (value as String?)?.let { SubscriptionPlan.fromString(it) }
                    ?: SubscriptionPlan.PROFESSIONAL,
            )
        }
    }
}
