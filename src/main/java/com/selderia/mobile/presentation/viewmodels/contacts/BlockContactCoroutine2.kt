/*
 * Runs the block use case for one contact and mirrors its progress in the contact's status. An
 * Idle result marks the contact IN_PROGRESS, and a Failure reverts it and shows a snackbar.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import contact.dto.BlockedStatus
import contact.dto.Contact
import com.selderia.mobile.presentation.viewmodels.UiResult

suspend fun ContactsViewModel.blockContactCoroutine2(
    contact: Contact
) {
    val result = blockContactUseCase(
        contactId = contact.id,
        shouldRefresh = true
    )
    // collect suspends this coroutine until the use case's flow completes, and it handles each
    // emitted result in order.
    result.collect {
        when (it) {
            is UiResult.Idle -> {
                updateContactStatus(contact, status = BlockedStatus.IN_PROGRESS)
            }

            is UiResult.Success -> {

            }

            is UiResult.Failure -> {
                // Failure sets the contact back to UNBLOCKED, which undoes the IN_PROGRESS mark
                // set when the Idle result arrived.
                updateContactStatus(contact, status = BlockedStatus.UNBLOCKED)
                // The failure's string resource id is passed on unchanged as the snackbar message.
                eventFlowState.emit(ContactsEvent.ShowSnackBarMessage(it.errorMessageStringId))
            }
        }

    }
}
