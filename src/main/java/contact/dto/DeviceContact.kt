/*
 * Holds a contact read from the device: its id, its phone numbers and a display name built from
 * first and last names. equals, hashCode and toString all cover every property, including the
 * mutable names.
 */
package contact.dto

class DeviceContact(
    val id: String,
    val phones: List<String>
) {
    /**
     * Start as empty strings from init and change only by assignment after construction, since
     * neither is a constructor parameter.
     */
    var firstName: String
    var lastName: String
    /**
     * With firstName blank, gives lastName, or "" if that is blank too. Otherwise gives "first
     * last" without trimming, so first "Ann" with last "" gives "Ann ".
     */
    val fullName: String
        get() = if (firstName.isNullOrBlank()) {
            if (lastName.isNullOrBlank()) "" else lastName
        } else {
            "$firstName $lastName"
        }

    val address: String? = null

    init {
        firstName = ""
        lastName = ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceContact) return false

        if (this.id != other.id) return false
        if (this.firstName != other.firstName) return false
        if (this.lastName != other.lastName) return false
        if (this.address != other.address) return false
        if (this.phones != other.phones) return false

        return true
    }

    /**
     * Includes the mutable names, so reassigning them changes the hash of a contact already stored
     * in a hash set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + phones.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceContact(id=$id, firstName=$firstName, lastName=$lastName, address=$address, phones=$phones)"
    }
}
