/*
 * Carries the identity and avatar of a user who is shown as typing. Its hand-written toString,
 * equals and hashCode cover the same five non-null strings in declaration order. Two instances are
 * therefore equal exactly when all five strings match, and equal instances share a hash code.
 */
package chat.recent

data class UserTyping(
    val userId: String,
    val username: String,
    val firstName: String,
    val lastName: String,
    val avatar: String
) {

    override fun toString(): String = buildString {
        append("UserTyping")
        append("(userId=").append(userId)
        append(", username=").append(username)
        append(", firstName=").append(firstName)
        append(", lastName=").append(lastName)
        append(", avatar=").append(avatar)
        append(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserTyping) return false
        if (userId != other.userId) return false
        if (username != other.username) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (avatar != other.avatar) return false
        return true
    }

    /**
     * Starts from userId's hash and folds in each later field with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (username.hashCode())
        result = 31 * result + (firstName.hashCode())
        result = 31 * result + (lastName.hashCode())
        result = 31 * result + (avatar.hashCode())
        return result
    }
}
