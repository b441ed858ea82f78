/*
 * Blocks a contact by collecting the flow from the view model's block use case, called with the id
 * and true, and turns each emitted result into loading-flag changes and one-off events on the view
 * model.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

/*
    Function to block contact
 */
suspend fun blockContactCoroutine(
    viewModel: AddContactViewModel,
    contactId: String,
) = viewModel.blockContactUseCase(contactId, true).collect(BlockContactCollector(viewModel))

class BlockContactCollector(
    private val viewModel: AddContactViewModel,
) : FlowCollector<UiResult<Boolean>> {
    override suspend fun emit(value: UiResult<Boolean>) {
        when (value) {
            is UiResult.Idle -> {
                viewModel.isLoadingState.value = true
            }

            is UiResult.Success<*> -> {
                viewModel.isLoadingState.value = false
                // Success sends the ImportDone event, and because send suspends, collection of
                // further results waits until it returns.
                viewModel.eventChannel.send(ContactsImportState.ImportDone)
            }

            is UiResult.Failure -> {
                viewModel.isLoadingState.value = false
                // Failure passes null, so nothing from the failed result reaches the error
                // handler.
                viewModel.emitResponseError(null)
            }

            else -> {}
        }
    }
}
