/*
 * Request body for a contact; birthday and avatar may be null, and Gson leaves null fields out by
 * default.
 */
package api

import contact.dto.ChannelInfo

data class ContactBody(
    private val given_name: String,
    private val family_name: String,
    private val gender: String,
    private val email: String,
    private val address: String,
    private val birthday: String?,
    private val channels: List<ChannelInfo>,
    private val avatar: String?
)
