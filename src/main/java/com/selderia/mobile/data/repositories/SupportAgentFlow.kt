package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.repositories.SupportAgentFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import settings.SupportAgent

/**
 * Adapts a flow of raw nullable strings into SupportAgent values, so callers never see null.
 */
internal class FlowSupportAgent(
    private val source: SupportAgentFlow,
) : Flow<SupportAgent> {
    override suspend fun collect(collector: FlowCollector<SupportAgent>) {
        source.collect(SupportAgentFlowCollector(collector))
    }

    class SupportAgentFlowCollector<T>(
        private val collector: FlowCollector<SupportAgent>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A null value maps to CUSTOMER_SUPPORT_AGENT; a non-string value throws
            // ClassCastException.
            collector.emit(
                (value as String?)?.let { SupportAgent.fromString(it) }
                    ?: SupportAgent.CUSTOMER_SUPPORT_AGENT,
            )
        }
    }
}
