/*
 * Holds the contacts repository that ContactPhoneNumberCollector reads directly.
 */
package com.selderia.mobile.domain.usecases

import com.selderia.mobile.data.repositories.ContactsRepository

class GetContactPhoneNumber(
    internal val contactsRepository: ContactsRepository,
) {
}
