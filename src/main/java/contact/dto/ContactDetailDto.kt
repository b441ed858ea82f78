package contact.dto

import app.chat.model.ContactDetails
import contact.customfield.ContactAttribute
import com.google.gson.annotations.SerializedName

/**
 * Gson assigns these fields by reflection, so a JSON null can end up in a property typed as
 * non-null without any Kotlin check.
 */
class ContactDetailDto(
    var attributes: List<Attribute>,
    var channels: List<ChannelX>,
    var contact_id: String,
    var created_dt: String,
    var family_name: String,
    var given_name: String,
    var middle_name: String?,
    var preferred_name: String?,
    var tenant_id: String,
    var updated_dt: String,
    var all_tenant_tags: Any?,
    var contact_tags: List<String>?,
    var avatar: String?,
    var email: String?,
    var gender: String?,
    var address: String?,
    var birthday: String?,
    @SerializedName("is_blocked")
    var isBlocked: Boolean,
    var customFields: List<ContactAttribute>?
) {
    /**
     * Value equality over all nineteen properties, where lists compare element by element and
     * all_tenant_tags, typed Any?, compares by whatever equals its runtime value has.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactDetailDto) return false

        if (this.attributes != other.attributes) return false
        if (this.channels != other.channels) return false
        if (this.contact_id != other.contact_id) return false
        if (this.created_dt != other.created_dt) return false
        if (this.family_name != other.family_name) return false
        if (this.given_name != other.given_name) return false
        if (this.middle_name != other.middle_name) return false
        if (this.preferred_name != other.preferred_name) return false
        if (this.tenant_id != other.tenant_id) return false
        if (this.updated_dt != other.updated_dt) return false
        if (this.all_tenant_tags != other.all_tenant_tags) return false
        if (this.contact_tags != other.contact_tags) return false
        if (this.avatar != other.avatar) return false
        if (this.email != other.email) return false
        if (this.gender != other.gender) return false
        if (this.address != other.address) return false
        if (this.birthday != other.birthday) return false
        if (this.isBlocked != other.isBlocked) return false
        if (this.customFields != other.customFields) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order, as 31 * result + h, using 0 for a
     * null and 1 or 0 for isBlocked; two contacts differing only in isBlocked get hashes 31 apart,
     * since one more multiplication follows that step.
     */
    override fun hashCode(): Int {
        var result = attributes.hashCode()
        result = 31 * result + channels.hashCode()
        result = 31 * result + contact_id.hashCode()
        result = 31 * result + created_dt.hashCode()
        result = 31 * result + family_name.hashCode()
        result = 31 * result + given_name.hashCode()
        result = 31 * result + (middle_name?.hashCode() ?: 0)
        result = 31 * result + (preferred_name?.hashCode() ?: 0)
        result = 31 * result + tenant_id.hashCode()
        result = 31 * result + updated_dt.hashCode()
        result = 31 * result + (all_tenant_tags?.hashCode() ?: 0)
        result = 31 * result + (contact_tags?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (if (isBlocked) 1 else 0)
        result = 31 * result + (customFields?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property under its Kotlin name in declaration order.
     */
    override fun toString(): String {
        return "ContactDetailDto(attributes=$attributes, channels=$channels, contact_id=$contact_id, " +
            "created_dt=$created_dt, family_name=$family_name, given_name=$given_name, " +
            "middle_name=$middle_name, preferred_name=$preferred_name, tenant_id=$tenant_id, " +
            "updated_dt=$updated_dt, all_tenant_tags=$all_tenant_tags, contact_tags=$contact_tags, " +
            "avatar=$avatar, email=$email, gender=$gender, address=$address, birthday=$birthday, " +
            "isBlocked=$isBlocked, customFields=$customFields)"
    }

    /**
     * Arguments are positional, so their order must follow the constructor's parameter order. Nine
     * values are passed: ids, the attribute and channel lists, contact_tags, the creation time,
     * middle and preferred names, the tenant and the custom fields. Given and family names,
     * updated_dt, avatar, email, gender, address, birthday and isBlocked are not passed. A null
     * customFields becomes an empty list.
     */
    fun toDomain(): ContactDetails {
        return ContactDetails(
            contact_id,
            attributes,
            channels,
            contact_tags,
            created_dt,
            middle_name,
            preferred_name,
            tenant_id,
            customFields.orEmpty()
        )
    }
}
