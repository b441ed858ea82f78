/*
 * Checks whether a phone number's channel is blocked and drives the new-message number field from
 * each collected result. An Idle result shows verifying and a true result marks the channel
 * blocked. Any other success adds the number to both selection lists, clears the input and resets
 * validation.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult
import validation.BusinessNameState

suspend fun NewMessageViewModel.newMessageAddPhoneNumberJob(phoneNumber: String) {
        // The blocked check uses fullPhoneNumber, while the phoneNumber argument is what gets
        // stored on success; collect suspends until the flow completes.
        channelBlockedUseCase.execute(fullPhoneNumber).collect {
            when (it) {
                is UiResult.Idle -> {
                    phoneNumberValidationState.value = BusinessNameState.VERIFYING
                }
                is UiResult.Success -> {
                    if (it.value == true) {
                        phoneNumberValidationState.value = BusinessNameState.BLOCKED_CHANNEL
                    } else {
                        selectedPhoneNumbersList.add(phoneNumber)
                        selectedContactsState.add(phoneNumber)
                        phoneNumberState.value = ""
                        phoneNumberValidationState.value = BusinessNameState.EMPTY
                    }
                }
                is UiResult.Failure -> {
                    // A failed check resets validation to EMPTY without adding the number, leaving
                    // the typed input in place.
                    phoneNumberValidationState.value = BusinessNameState.EMPTY
                }
                else -> {}
            }
        }
    }
