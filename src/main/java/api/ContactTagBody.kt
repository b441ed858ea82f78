/*
 * Request body that wraps a contact's tag list under the tags key.
 */
package api

import contact.dto.ContactTag

data class ContactTagBody(
    private val tags: List<ContactTag>
)
