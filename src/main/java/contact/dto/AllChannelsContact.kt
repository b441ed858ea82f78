/*
 * Pairs a contact's id with the phone number it uses.
 */
package contact.dto

data class AllChannelsContact(
    val contactId: String,
    val phoneNumber: String
)
