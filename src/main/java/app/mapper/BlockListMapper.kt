package app.mapper

import app.chat.model.ContactsEntity
import contact.dto.BlockedStatus
import contact.dto.Contact

/**
 * Maps a stored contact to the contact DTO; relations are never carried over, so each result
 * starts with an empty mutable list.
 */
object BlockListMapper {
    fun toBlockedContact(input: ContactsEntity): Contact = Contact(
        id = input.id,
        firstName = input.givenName,
        lastName = input.familyName,
        avatar = input.avatar,
        email = input.email,
        gender = input.gender,
        dob = input.birthday,
        address = input.address,
        relation = mutableListOf(),
        blockedStatus = if (input.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
    )
}
