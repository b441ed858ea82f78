package com.selderia.mobile.data.repositories

import app.persona.MessageTone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The reformulation tone chosen in the settings; PROFESSIONAL while none was chosen. */
class SubscriptionPlanFlow(
    private val source: Flow<String?>,
) : Flow<MessageTone> {
    override suspend fun collect(collector: FlowCollector<MessageTone>) {
        source.collect(SubscriptionPlanFlowCollector(collector))
    }

    class SubscriptionPlanFlowCollector(
        private val collector: FlowCollector<MessageTone>,
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // A null value maps to PROFESSIONAL.
            collector.emit(
                value?.let { MessageTone.fromValue(it) }
                    ?: MessageTone.PROFESSIONAL,
            )
        }
    }
}
