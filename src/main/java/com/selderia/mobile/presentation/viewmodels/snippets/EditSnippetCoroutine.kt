/*
 * Runs an edit of one snippet: invoke reads the current name, template and shared values from the
 * view model and passes them with the snippet id to the edit use case. It then collects the
 * resulting flow, and the nested collector routes each UiResult back into the view model, so those
 * fields must hold the edited values before invoke runs.
 */
package com.selderia.mobile.presentation.viewmodels.snippets

import com.selderia.mobile.presentation.viewmodels.UiResult
import models.Snippet
import kotlinx.coroutines.flow.FlowCollector

/**
 * A separate class for the `editSnippet` coroutine.
 */
class EditSnippetCoroutine(
    private val model: SnippetsViewModel,
    private val snippetId: Int
) {
    suspend operator fun invoke() {
        model.getEditSnippetUseCase().editSnippet(
            snippetId,
            model.snippetNameText.value,
            model.snippetTemplateText.value,
            model.sharedSnippet.value
        ).collect(EditSnippetCollector(model))
    }

    /**
     * A separate class for the `editSnippet` coroutine collector.
     */
    class EditSnippetCollector(
        private val model: SnippetsViewModel
    ) : FlowCollector<UiResult<Snippet>> {
        override suspend fun emit(value: UiResult<Snippet>) {
            when (value) {
                is UiResult.Success -> {
                    model.replaceSnippet(value.value)
                }

                is UiResult.Failure -> {
                    // Keep The Returned Snippet, Then Report The Error If Any.
                    model.replaceSnippet(value.value)
                    value.errorMessageStringId?.let { errorMessageStringId ->
                        model.emitErrorEvent(errorMessageStringId)
                    }
                }

                is UiResult.Refreshing -> {
                    // Refreshing only updates the editing fields and leaves the stored snippet as
                    // it is; any other result type is ignored.
                    model.updateSnippetFields(value.value)
                }

                else -> Unit
            }
        }
    }
}
