/*
 * Holds a contact's name, channel and avatar fields as nested in an interaction notification
 * payload.
 */
package chat.recent

data class ContactDetails(
    val channel_id: String?,
    val channel_name: String?,
    val contact_id: String,
    val family_name: String?,
    val given_name: String?,
    val is_contact: Boolean,
    val middle_name: String?,
    val preferred_name: String,
    val unclassified_channel_id: String?,
    val avatar: String?,
)
