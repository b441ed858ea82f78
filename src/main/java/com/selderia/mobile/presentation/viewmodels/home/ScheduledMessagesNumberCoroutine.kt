/*
 * Collects the scheduled-message-number use case's flow to completion and discards its values,
 * suspending until that flow ends.
 */
package com.selderia.mobile.presentation.viewmodels.home

import kotlinx.coroutines.flow.collect

internal class ScheduledMessagesNumberCoroutine(private val model: RecentInteractionViewModel) {
    suspend operator fun invoke() {
        model.getAllScheduledMessagesNumberUseCase.invoke().collect()
    }
}
