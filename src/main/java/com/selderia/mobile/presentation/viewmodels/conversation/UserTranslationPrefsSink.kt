/*
 * Flow collector that writes every emitted UiResult into the view model's translationPrefsFlow,
 * whatever its state, replacing the previous value.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import translation.model.TranslationPreferences

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

internal class UserTranslationPrefsSink(
    private val viewModel: ConversationViewModel,
) : FlowCollector<UiResult<TranslationPreferences>> {
    override suspend fun emit(value: UiResult<TranslationPreferences>) {
        viewModel.translationPrefsFlow.value = value
    }
}
