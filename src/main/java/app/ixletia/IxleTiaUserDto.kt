/*
 * A user read from JSON with family name, given name, id and an optional avatar, compared by value
 * over all four. fullName joins the given and family names with one space, which is the same
 * format toInteraction builds inline from the first content entry's user.
 */
package app.ixletia

import com.google.gson.annotations.SerializedName

class IxleTiaUserDto (
    @SerializedName("family_name")
    val lastName: String,
    @SerializedName("given_name")
    val givenName: String,
    @SerializedName("user_id")
    val userId: String,
    val avatar: String?
) {

    /**
     * Computed on each access and not stored. It has no backing field, so it is not part of equals
     * or hashCode, and Gson leaves it out.
     */
    val fullName: String
        get() = "$givenName $lastName"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxleTiaUserDto) return false

        if (lastName != other.lastName) return false
        if (givenName != other.givenName) return false
        if (userId != other.userId) return false
        if (avatar != other.avatar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lastName.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserDto(lastName=$lastName, givenName=$givenName, userId=$userId, avatar=$avatar)"
    }
}
