package com.selderia.mobile.presentation.viewmodels.home

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveInboxesCoroutine(private val model: RecentInteractionViewModel) {
    suspend operator fun invoke() {
        // Every emitted result, including loading and error states, replaces the inbox state
        // unchanged.
        model.getActiveInboxesUseCase.execute().collect(ActiveInboxesCollector(model))
    }

    internal class ActiveInboxesCollector(private val model: RecentInteractionViewModel) :
        FlowCollector<UiResult<*>> {
        override suspend fun emit(value: UiResult<*>) {
            model._inboxesState.value = value
        }
    }
}
