package contact.customfield

import com.google.gson.annotations.SerializedName

/**
 * A custom attribute as the backend returns it for a contact or an unclassified channel.
 */
data class ContactAttribute(
    @SerializedName("attribute_name") val name: String,
    @SerializedName("attribute_value") val value: String?,
    @SerializedName("attribute_type") val type: String,
) {
    val customField: CustomField
        get() = CustomField(name, value, type)
}
