/*
 * Describes a contact in domain form and lets Android pass it between components as a Parcelable.
 * Derived properties compute display values from the stored fields and keep no state of their own.
 * The companion CREATOR rebuilds an instance in createFromParcel by reading back exactly the
 * sequence writeToParcel writes: counted attribute and channel lists, twelve strings, the blocked
 * flag as an int, a string list and a counted custom-field list. Any change to the fields must be
 * made in both parcel methods and in equals, hashCode and toString, which each list all seventeen
 * properties.
 */
package contact.dto

import contact.customfield.CustomField
import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are read-only, so a changed contact is a new instance. middleName and avatar are
 * non-null here, and createFromParcel asserts them with !!.
 */
class ContactDetails(
    val attributes: List<Attribute>,
    val channels: List<ChannelX>,
    val contactId: String,
    val createdDt: String,
    val familyName: String,
    val givenName: String,
    val middleName: String,
    val preferredName: String?,
    val tenantId: String,
    val avatar: String,
    val email: String?,
    val gender: String?,
    val address: String?,
    val birthday: String?,
    val isBlocked: Boolean,
    val tags: List<String>?,
    val customFields: List<CustomField>
) : Parcelable {

    /**
     * Alias for contactId; blocked below likewise mirrors isBlocked.
     */
    val id: String
        get() = contactId

    val blocked: Boolean
        get() = isBlocked

    /** The value of the contact's first phone channel, if any. */
    val mobilePhone: String?
        get() = channels.firstOrNull { it.getChannelType() == "phone" }?.getChannelValue()

    /** Whether any of the personal fields the contact screen lists (phone, email, birthday) is set. */
    fun hasPersonalInformation(): Boolean =
        !mobilePhone.isNullOrBlank() || !email.isNullOrBlank() || !birthday.isNullOrBlank()

    /**
     * With a given name present, joins given and family names with a space and trims, so given
     * "Ann" with family "" gives "Ann". Otherwise it returns the family name, and when both are
     * blank, preferredName, which may be null.
     */
    val displayName: String?
        get() =
            when {
                givenName.isNotBlank() -> "$givenName $familyName".trim()
                familyName.isNotBlank() -> familyName
                else -> preferredName
            }

    // True when at least one of email, address or birthday is filled in.
    fun isContactInfoEmpty(): Boolean {
        val isEmailEmpty = !email.isNullOrBlank()
        val isAddressEmpty = !address.isNullOrBlank()
        val isBirthdayEmpty = !birthday.isNullOrBlank()

        // With email null, address blank and birthday set, this returns true; it returns false
        // only when all three are null or blank.
        return isEmailEmpty || isAddressEmpty || isBirthdayEmpty
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android's Parcelable
     * machinery looks up. copy passes the source's list references on as they are rather than
     * building new lists.
     */
    companion object CREATOR : Parcelable.Creator<ContactDetails> {

        // Same contact with isBlocked cleared.
        fun copy(
            domain: ContactDetails
        ) = ContactDetails(
            attributes = domain.attributes,
            channels = domain.channels,
            contactId = domain.contactId,
            createdDt = domain.createdDt,
            familyName = domain.familyName,
            givenName = domain.givenName,
            middleName = domain.middleName,
            preferredName = domain.preferredName,
            tenantId = domain.tenantId,
            avatar = domain.avatar,
            email = domain.email,
            gender = domain.gender,
            address = domain.address,
            birthday = domain.birthday,
            isBlocked = false,
            tags = domain.tags,
            customFields = domain.customFields
        )

        /**
         * Reads in the same order and with the same encodings that writeToParcel uses, because one
         * mismatch shifts every later read. Each counted loop reads its count once when the range
         * is built and then reads that many elements, so a count of 0 reads nothing.
         */
        override fun createFromParcel(parcel: Parcel): ContactDetails {

            val attributes = mutableListOf<Attribute>()
            for (i in 0..<parcel.readInt()) {
                // Each element's creator must consume exactly the bytes that element's
                // writeToParcel wrote, or the next read starts mid-record.
                attributes.add(Attribute.CREATOR.createFromParcel(parcel))
            }

            val channels = mutableListOf<ChannelX>()
            for (i in 0..<parcel.readInt()) {
                channels.add(ChannelX.CREATOR.createFromParcel(parcel))
            }

            // Each !! read throws NullPointerException if a null string sits in that slot;
            // writeToParcel writes non-null values here because these properties are non-null.
            val contactId = parcel.readString()!!
            val createdDt = parcel.readString()!!
            val familyName = parcel.readString()!!
            val givenName = parcel.readString()!!
            val middleName = parcel.readString()!!
            // Nullable slots: a null written by writeString reads back as null.
            val preferredName = parcel.readString()
            val tenantId = parcel.readString()!!
            val avatar = parcel.readString()!!
            val email = parcel.readString()
            val gender = parcel.readString()
            val address = parcel.readString()
            val birthday = parcel.readString()
            // The flag travels as an int, 1 for blocked and 0 otherwise; any non-zero value reads
            // as true.
            val isBlocked = parcel.readInt() != 0
            // Returns null when writeStringList was given a null list, so tags keeps its null
            // through the round trip.
            val tags = parcel.createStringArrayList()
            val customFields = mutableListOf<CustomField>()
            for (i in 0..<parcel.readInt()) {
                customFields.add(CustomField.CREATOR.createFromParcel(parcel))
            }

            return ContactDetails(
                attributes = attributes,
                channels = channels,
                contactId = contactId,
                createdDt = createdDt,
                familyName = familyName,
                givenName = givenName,
                middleName = middleName,
                preferredName = preferredName,
                tenantId = tenantId,
                avatar = avatar,
                email = email,
                gender = gender,
                address = address,
                birthday = birthday,
                isBlocked = isBlocked,
                tags = tags,
                customFields = customFields
            )
        }

        /**
         * Required by Parcelable.Creator for arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ContactDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Value equality over the seventeen stored properties; derived ones such as displayName follow
     * from them and are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactDetails) return false

        if (this.attributes != other.attributes) return false
        if (this.channels != other.channels) return false
        if (this.contactId != other.contactId) return false
        if (this.createdDt != other.createdDt) return false
        if (this.familyName != other.familyName) return false
        if (this.givenName != other.givenName) return false
        if (this.middleName != other.middleName) return false
        if (this.preferredName != other.preferredName) return false
        if (this.tenantId != other.tenantId) return false
        if (this.avatar != other.avatar) return false
        if (this.email != other.email) return false
        if (this.gender != other.gender) return false
        if (this.address != other.address) return false
        if (this.birthday != other.birthday) return false
        if (this.isBlocked != other.isBlocked) return false
        if (this.tags != other.tags) return false
        if (this.customFields != other.customFields) return false

        return true
    }

    /**
     * Combines the same properties in the same order as equals, as 31 * result + h, with 0 for a
     * null and 1 or 0 for isBlocked. middleName, avatar and customFields are non-null, so they are
     * hashed directly.
     */
    override fun hashCode(): Int {
        var result = attributes.hashCode()
        result = 31 * result + channels.hashCode()
        result = 31 * result + contactId.hashCode()
        result = 31 * result + createdDt.hashCode()
        result = 31 * result + familyName.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + (preferredName?.hashCode() ?: 0)
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (if (isBlocked) 1 else 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + customFields.hashCode()
        return result
    }

    /**
     * Lists every stored property under its Kotlin name.
     */
    override fun toString(): String {
        return "ContactDetails(attributes=$attributes, channels=$channels, contactId=$contactId, " +
            "createdDt=$createdDt, familyName=$familyName, givenName=$givenName, middleName=$middleName, " +
            "preferredName=$preferredName, tenantId=$tenantId, avatar=$avatar, email=$email, " +
            "gender=$gender, address=$address, birthday=$birthday, isBlocked=$isBlocked, " +
            "tags=$tags, customFields=$customFields)"
    }

    /**
     * The write order defines the parcel layout that createFromParcel reads. Lists write their
     * size first so the reader knows how many element records follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(attributes.size)
        attributes.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(channels.size)
        channels.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeString(contactId)
        out.writeString(createdDt)
        out.writeString(familyName)
        out.writeString(givenName)
        out.writeString(middleName)
        out.writeString(preferredName)
        out.writeString(tenantId)
        out.writeString(avatar)
        out.writeString(email)
        out.writeString(gender)
        out.writeString(address)
        out.writeString(birthday)
        out.writeInt(if (isBlocked) 1 else 0)
        // writeStringList also encodes a null list, which createStringArrayList reads back as
        // null.
        out.writeStringList(tags)

        out.writeInt(customFields.size)
        customFields.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
