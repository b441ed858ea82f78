package com.selderia.mobile.data.repositories

import app.persona.MessageCharacter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The reformulation character chosen in the settings; CUSTOMER_SUPPORT_AGENT while none was
 * chosen.
 */
class SupportAgentFlow(
    private val source: Flow<String?>,
) : Flow<MessageCharacter> {
    override suspend fun collect(collector: FlowCollector<MessageCharacter>) {
        source.collect(SupportAgentFlowCollector(collector))
    }

    class SupportAgentFlowCollector(
        private val collector: FlowCollector<MessageCharacter>,
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // A null value maps to CUSTOMER_SUPPORT_AGENT.
            collector.emit(
                value?.let { MessageCharacter.fromValue(it) }
                    ?: MessageCharacter.CUSTOMER_SUPPORT_AGENT,
            )
        }
    }
}
