/*
 * Builds the new-message contact picker. Each emission of device contacts becomes Contact objects
 * with empty channel lists. Phone channels are then fetched and attached to each contact by
 * matching contactId. The result replaces the view model's selectableContactsState with
 * unselected, sorted entries. run suspends until the device-contacts flow completes.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import contact.dto.BlockedStatus
import contact.dto.Contact
import kotlinx.coroutines.flow.collectLatest

internal class ContactChannelsLoadJob(private val model: NewMessageViewModel) {

    suspend fun run() {
        model
                .contactsRepository.loadDeviceContacts()
                .collectLatest { resource ->
                    val contactList = resource.body?.map {
                        Contact(
                                id = it.id,
                                givenName = it.givenName,
                                familyName = it.familyName,
                                avatar = it.avatar,
                                gender = it.gender,
                                birthday = it.birthday,
                                email = it.email,
                                address = it.address,
                                channels = ArrayList(),
                                blocked = if (it.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED,
                        )
                    } ?: return@collectLatest

                    model.contactsRepository.getAllPhoneChannelsContacts()
                            .callback(
                                    onSuccess = { channelsResource ->
                                        contactList.forEach { contact ->
                                            contact.channels?.addAll(
                                                    channelsResource.value
                                                            ?.filter { it.contactId == contact.id }
                                                            ?.map { it.phoneNumber }
                                                            .orEmpty()
                                            )
                                        }

                                        model.selectableContactsState.clear()
                                        model.selectableContactsState.addAll(
                                                contactList.map { contact ->
                                                    SelectableContact(
                                                            contact = contact,
                                                            isSelected = false,
                                                            selectedChannels = contact.channels.orEmpty().map { false }.toMutableList(),
                                                            isSelectedChannels = mutableListOf()
                                                    )
                                                }.sortedWith(ConversationNameComparator())
                                        )
                                        Log.d("myLog", "NewMessageViewModel getContactAndTheirChannels ${model.selectableContactsState.toList()}")
                                    },
                                    onFailure = {}
                            )
                }
    }
}
