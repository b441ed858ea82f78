/*
 * Runs the unblock use case for one contact and reflects each emitted UiResult in the view model.
 * Idle marks the contact IN_PROGRESS. A Success of true marks it UNBLOCKED and then emits Idle. A
 * Failure emits an error event and puts BLOCKED back.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.BlockedStatus

class UnblockContactCoroutine(
    private val viewModel: ViewContactViewModel,
    private val contactId: String
) {
    suspend operator fun invoke() {
        viewModel.unblockContactUseCase(contactId, true)
            .collect { result ->
                when(result){
                    is UiResult.Failure -> {
                        // The error event goes out before BLOCKED is restored.
                        viewModel.eventChannel.emit(ContactsUiState.Error(error = result.errorMessageStringId, null))
                        // The casts require contactState to already hold a Success, and the copy
                        // changes only blockedStatus.
                        viewModel.contactState.let { state ->
                            state.value =
                                (state.value as UiResult.Success).copy(value = (state.value as UiResult.Success).value.copy(blockedStatus = BlockedStatus.BLOCKED))
                        }
                    }
                    is UiResult.Idle -> {
                        viewModel.contactState.let { state ->
                            state.value = UiResult.Success((state.value as UiResult.Success).value.copy(blockedStatus = BlockedStatus.IN_PROGRESS))
                        }
                    }
                    is UiResult.Success -> {
                        // A Success of false changes nothing, so the contact stays IN_PROGRESS if
                        // Idle came first.
                        if (result.value) {
                            viewModel.contactDetailsState.let { state ->
                                state.value = UiResult.Success((state.value as UiResult.Success).value.copy())
                            }
                            viewModel.contactState.let { state ->
                                state.value = UiResult.Success((state.value as UiResult.Success).value.copy(blockedStatus = BlockedStatus.UNBLOCKED))
                            }
                            // Idle is emitted only after both states have been updated.
                            viewModel.eventChannel.emit(ContactsUiState.Idle)
                        }
                    }
                    else -> {}
                }
            }
    }
}
