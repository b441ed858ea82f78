package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each emitted result into the view model's translationPrefsFlow, replacing the previous
 * value with no buffering.
 */
internal class UserTranslationPrefsSink(
    private val viewModel: ConversationViewModel,
) : FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        viewModel.translationPrefsFlow.value = value
    }
}
