/*
 * Describes the contact behind an interaction's channel: ids, name parts, an avatar string and an
 * is_contact flag. No member writes the fields, so they keep their defaults unless filled by
 * reflection. InteractionRecord.toSummary reads the public fields, and InteractionRecord's equals
 * and hashCode go through this class's own, which cover all ten fields.
 */
package app.messaging

class ContactDetails {
    private var channel_id: String? = null
    private var channel_name: String? = null
    /**
     * toSummary passes contact_id on only when is_contact is true.
     */
    var contact_id: String? = null
        private set
    var family_name: String? = null
        private set
    private var middle_name: String? = null
    var given_name: String? = null
        private set
    var preferred_name: String? = null
        private set
    /**
     * toSummary substitutes "-1" when this is null.
     */
    var unclassified_channel_id: String? = null
        private set
    private var avatar: String? = null
    /**
     * A missing flag stays false, which makes toSummary drop contact_id.
     */
    var is_contact: Boolean = false
        private set

    override fun toString(): String {
        // Null fields print as "null"; the order differs from declaration and places is_contact
        // after given_name.
        return "ContactDetails(channel_id=$channel_id, channel_name=$channel_name, contact_id=$contact_id" +
                ", family_name=$family_name, given_name=$given_name, is_contact=$is_contact" +
                ", middle_name=$middle_name, preferred_name=$preferred_name, unclassified_channel_id=$unclassified_channel_id" +
                ", avatar=$avatar)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactDetails) return false

        if (channel_id != other.channel_id) return false
        if (channel_name != other.channel_name) return false
        if (contact_id != other.contact_id) return false
        if (family_name != other.family_name) return false
        if (given_name != other.given_name) return false
        if (is_contact != other.is_contact) return false
        if (middle_name != other.middle_name) return false
        if (preferred_name != other.preferred_name) return false
        if (unclassified_channel_id != other.unclassified_channel_id) return false
        if (avatar != other.avatar) return false

        return true
    }

    /**
     * channel_id, channel_name, contact_id, family_name, given_name, middle_name,
     * preferred_name, unclassified_channel_id and avatar
     * may be null and count as 0 in the hash.
     */
    override fun hashCode(): Int {
        var result = channel_id?.hashCode() ?: 0
        result = 31 * result + (channel_name?.hashCode() ?: 0)
        result = 31 * result + (contact_id?.hashCode() ?: 0)
        result = 31 * result + (family_name?.hashCode() ?: 0)
        result = 31 * result + (given_name?.hashCode() ?: 0)
        // is_contact adds 1 or 0, and four more multiplications by 31 follow, so records differing
        // only in this flag differ in hash by 31^4 = 923521, modulo Int overflow.
        result = 31 * result + (if (is_contact) 1 else 0)
        result = 31 * result + (middle_name?.hashCode() ?: 0)
        result = 31 * result + (preferred_name?.hashCode() ?: 0)
        result = 31 * result + (unclassified_channel_id?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }
}
