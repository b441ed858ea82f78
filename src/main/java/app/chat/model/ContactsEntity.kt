/*
 * Flat value record for one contact row, where only avatar may be null.
 */
package app.chat.model

data class ContactsEntity(val id: String, val givenName: String, val familyName: String, val avatar: String?, val email: String, val gender: String, val birthday: String, val address: String, val isBlocked: Boolean)
