package app.mapper

import app.chat.model.ContactsEntity
import contact.dto.BlockedStatus
import contact.dto.Contact

/**
 * Maps a stored contact to the contact DTO; channels are never carried over, so each result
 * starts with an empty mutable list.
 */
object BlockListMapper {
    fun toBlockedContact(input: ContactsEntity): Contact = Contact(
        id = input.id,
        givenName = input.givenName,
        familyName = input.familyName,
        avatar = input.avatar,
        email = input.email,
        gender = input.gender,
        birthday = input.birthday,
        address = input.address,
        channels = mutableListOf(),
        blockedStatus = if (input.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
    )
}
