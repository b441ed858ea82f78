/*
 * Loads the snippet list: invoke collects the use case flow, and the nested collector writes each
 * emitted UiResult into the view model's UI state. A Success also replaces the snippet list state,
 * and a Failure raises an error event when it carries a message id.
 */
package com.selderia.mobile.presentation.viewmodels.snippets

import com.selderia.mobile.presentation.viewmodels.UiResult
import models.Snippet
import kotlinx.coroutines.flow.FlowCollector

class GetSnippetsCoroutine(
    private val model: SnippetsViewModel
) {
    suspend operator fun invoke() {
        model.getGetSnippetsUseCase().invoke()
            .collect(GetSnippetsCollector(model))
    }

    /**
     * A separate class for the `getSnippets` coroutine collector.
     */
    class GetSnippetsCollector(
        private val model: SnippetsViewModel
    ) : FlowCollector<UiResult<List<Snippet>>> {
        override suspend fun emit(value: UiResult<List<Snippet>>) {
            when (value) {
                is UiResult.Success -> {
                    model.getUiState().value = value
                    // Clearing before adding makes each Success replace the list instead of
                    // appending, so repeated emissions leave no duplicates.
                    model.getSnippetsListState().clear()
                    model.getSnippetsListState().addAll(value.value)
                }

                is UiResult.Failure -> {
                    model.getUiState().value = value
                    value.errorMessageStringId?.let { errorMessageStringId ->
                        model.emitErrorEvent(errorMessageStringId)
                    }
                }

                else -> model.getUiState().value = value
            }
        }
    }
}
