package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import contact.customfield.ContactAttribute
import contact.dto.Attribute
import contact.dto.ChannelX

// Room converters of the contact_details table's list columns, each stored as its Gson JSON text.

/** attributes column (NOT NULL): a missing or "null" text reads as an empty list. */
class ContactAttributesConverter {
    private val gson = Gson()

    fun fromAttributes(attributes: List<Attribute>?): String = gson.toJson(attributes.orEmpty())

    fun toAttributes(json: String?): List<Attribute> =
        json?.let { gson.fromJson<List<Attribute>>(it, object : TypeToken<List<Attribute>>() {}.type) } ?: listOf()
}

/** channels column (NOT NULL): a missing or "null" text reads as an empty list. */
class ContactChannelsConverter {
    private val gson = Gson()

    fun fromChannels(channels: List<ChannelX>?): String = gson.toJson(channels.orEmpty())

    fun toChannels(json: String?): List<ChannelX> =
        json?.let { gson.fromJson<List<ChannelX>>(it, object : TypeToken<List<ChannelX>>() {}.type) } ?: listOf()
}

/** customFields column (nullable): null stays null both ways. */
class ContactCustomFieldsConverter {
    private val gson = Gson()

    fun fromCustomFields(customFields: List<ContactAttribute>?): String? = customFields?.let { gson.toJson(it) }

    fun toCustomFields(json: String?): List<ContactAttribute>? =
        json?.let { gson.fromJson<List<ContactAttribute>>(it, object : TypeToken<List<ContactAttribute>>() {}.type) }
}
