/*
 * Returns a cold flow of network responses carrying contact entities. Each collection runs
 * ContactListResource over the contacts repository and passes it the flow's collector to emit
 * into.
 */
package com.selderia.mobile.domain.usecases
import com.selderia.mobile.data.repositories.invoke

import com.selderia.mobile.data.repositories.ContactListResource
import com.selderia.mobile.data.repositories.ContactsRepository
import kotlinx.coroutines.flow.flow

class GetContactsFlowUseCase(
    private val contactsRepository: ContactsRepository,
) {
    operator fun invoke(): kotlinx.coroutines.flow.Flow<com.selderia.mobile.data.network.NetworkResponse<List<app.chat.model.ContactsEntity>>> = flow { ContactListResource(contactsRepository)(this) }
}
