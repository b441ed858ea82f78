/*
 * Looks up one contact's details through the repository held by GetContactPhoneNumber and emits
 * the value of its first channel of type "phone" into the given collector.
 */
package com.selderia.mobile.domain.usecases
import com.selderia.mobile.data.repositories.channelValue
import com.selderia.mobile.data.repositories.channelType

import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.FlowCollector

class ContactPhoneNumberCollector(
    private val getContactPhoneNumber: GetContactPhoneNumber,
    private val contactId: String
) {

    suspend operator fun invoke(collector: FlowCollector<String?>) {
        val response = getContactPhoneNumber.contactsRepository.getContactDetails(contactId)
        // A failed lookup emits nothing at all, while a successful one with no phone channel emits
        // null.
        if (response is Result.Success) {
            collector.emit(response.value.channels
                .firstOrNull { it.channelType == "phone" }
                ?.channelValue )
        }
    }
}
