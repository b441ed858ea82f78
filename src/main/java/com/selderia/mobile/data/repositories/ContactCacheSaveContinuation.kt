package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.contactDetailsDao

import contact.dto.ContactDetailDto

internal class ContactCacheSaveContinuation(
    private val contactsRepository: ContactsRepository,
    private val contact: ContactDetailDto
) {
    /**
     * Clears every stored contact detail before inserting, so the table holds only this one
     * contact afterwards.
     */
    suspend operator fun invoke() {
        contactsRepository.dataBase.contactDetailsDao.deleteAllContactDetails()
        contactsRepository.dataBase.contactDetailsDao.insertContactDetails(
            contact.toDomain()
        )
    }
}
