/*
 * Loads a conversation's contact channels and then starts the work that depends on them. One
 * coroutine on Dispatchers.Default requests channels and interactions and copies the name, country
 * code and sending number into state. It then picks the current channel and launches parallel jobs
 * for regex data, conversation history and resolve-button visibility. A Zoom link request follows
 * once the channel request returns, whatever its result.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The request is chosen in this order: an existing contact is looked up by contactId. Otherwise
 * goalNumber is used, with the mobile-only call when convoBusinessName is null, empty or blank. A
 * failed request does nothing.
 */
fun ConversationViewModel.conversationContactChannelsLaunch() {
        viewModelScope.launch(Dispatchers.Default + ContactChannelsExceptionHandler(CoroutineExceptionHandler)) {
            val result = mutableListOf<ChannelInContactResponseData>()
            val convoFlow = getContactsRepository.getContactDetails(stringId).map {
                goalNumber = it.value.phoneNumber
                convoCustomerName.value = it.value.name
            }
            (if (conversationState.value.contactExists) contactsRepository.getMyChannelsAndInteractions(
                conversationState.value.contactId,
                conversationState.value.selectedBusinessPhoneNumber
            ) else if (convoBusinessName.value.isNullOrEmpty() || convoBusinessName.value.isNullOrBlank()) contactsRepository.getMyMobileChannelsAndInteractions(
                goalNumber,
                conversationState.value.selectedBusinessPhoneNumber
            ) else contactsRepository.getMyChannelsAndInteractions(
                goalNumber,
                conversationState.value.selectedBusinessPhoneNumber
            )).handle(success = {
                // Set initial business viberNum and businessNumberForSending
                if (!conversationState.value.contactExists) {
                    convoCustomerName.value = it.value.name
                    convoCustomerCountryCode.value = it.value.countryCode
                    // An empty connectedTo list gives an empty sending number instead of throwing
                    // from first().
                    convoBusinessNumberForSending.value =
                        if (it.value.connectedTo.isNotEmpty()) it.value.connectedTo.first().number else ""
                } else {
                    convoBusinessNumberForSending.value =
                        if (it.value.connectedTo.isNotEmpty()) it.value.connectedTo[0].number else ""
                    convoCustomerCountryCode.value = it.value.countryCode
                    convoCustomerName.value = it.value.name
                }
                viewModelScope.launch {
                    // distinctBy keeps only the first entry per channel, so two WhatsApp entries
                    // with different numbers leave one.
                    contactChannelDataFlow.value = it.value.connectedTo.distinctBy { it.channel }
                }

                // Select channel
                convoCurrentChannel.value = if (convoSelectedChannel.value == NONE.value) {
                    // With no channel selected, the first contact channel is used and its
                    // powered_by text set, or getMoreMobileChannels if there are none. A selected
                    // channel the contact lacks also falls back to getMoreMobileChannels;
                    // otherwise getCurrentChannel is kept.
                    if (convoContactChannels.value.isNotEmpty()) {
                        convoPoweredByText.value =
                            convoContactChannels.value.first().powered_by ?: "Powered by Example"
                        convoContactChannels.value.first().name ?: NONE.value
                    } else getMoreMobileChannels.value
                } else if (!convoContactChannels.value.any { channel ->
                        channel.channel == getCurrentChannel.value
                    }) {
                    getMoreMobileChannels.value
                } else getCurrentChannel.value

                // Fetch channel regex
                launch(Dispatchers.IO + conversationExceptionHandler) {
                    // Regex fetch errors are caught here so they do not cancel the sibling jobs or
                    // the outer coroutine.
                    try {
                        regexAndChannelsDataUseCase.execute(Unit)
                    } catch (e: Exception) { }
                }
                // Fetch conversation history
                conversationInfoLoad()

                launch(Dispatchers.IO + conversationExceptionHandler) {
                    // SMS and Office365_SMS conversations are created from the customer number and
                    // WhatsApp from no input; any other channel gives null, and no history is
                    // loaded.
                    val convoId = if (convoCurrentChannel.value == Channels.SMS.value || convoCurrentChannel.value == Channels.Office365_SMS.value) {
                        createAndGetSMSConvoUseCase.execute(convoCustomerNumber.value)
                    }else if (convoCurrentChannel.value == Channels.WhatsApp.value) {
                        createAndGetWhatsAppConvoUseCase.execute(Unit)
                    } else null
                    if (convoId != null){
                        getConversationHistory(convoId)
                    }
                }


                // Hide mark as resolved option
                viewModelScope.launch {
                    // The channel check must finish before interactionBelongsToChannel is read;
                    // the button is hidden only when no designated channel is set either.
                    checkIfInteractionBelongsToChannel2()
                    if (!interactionBelongsToChannel && getDesignatedChannel.value == null && (getResolveButtonVisibility != UNDEFINED || getResolveButtonVisibility.value != false)) getResolveButtonVisibility.value =
                        false
                }

            }, failure = {})
            // Runs after the channel request, and any exception is dropped so a Zoom failure does
            // not end the coroutine.
            try {
                conversationZoomLinkGenerate()
            } catch (e: Exception) {
                // Do nothing
            }
        }
    }
