/*
 * Loads a contact's saved details into the conversation view model, setting the contact state and
 * blocked status together on success; a failure leaves both unchanged.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result
import contact.dto.BlockedStatus
import utils.toContactState

suspend fun ConversationViewModel.conversationContactDetailsLoad(id: String) {
        // Get any contact's saved details
        when (val contactDetails = contactsRepository.getContactDetails(id)) {
            is Result.Success -> {
                // Save contact data to view model value
                contactStateFlow.value = contactDetails.value.toContactState()

                // Derived only from the isBlocked boolean, so after a successful load it is always
                // BLOCKED or UNBLOCKED.
                isBlockedStatus.value =
                    if (contactDetails.value.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
            }

            is Result.Failure -> {

            }
        }
    }
