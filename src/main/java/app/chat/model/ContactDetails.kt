/*
 * Carries one contact's details: attributes, channels and custom fields from the contact DTO
 * package, with tags, middle name, preferred name and custom fields allowed to be null.
 */
package app.chat.model

import contact.customfield.ContactAttribute
import contact.dto.Attribute
import contact.dto.ChannelX

class ContactDetails(val contactId: String, val attributes: List<Attribute>, val channels: List<ChannelX>, val contactTags: List<String>?, val createdDt: String, val middleName: String?, val preferredName: String?, val tenantId: String, val customFields: List<ContactAttribute>?)
