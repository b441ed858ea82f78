/*
 * Holds the user who triggered a notification; username, createdDt and doNotDisturb are stored but
 * only avatar, names and user id can be read.
 */
package app.notification

data class NotificationData(
    private val username: String,
    private val userId: String,
    private val createdDt: String,
    private val avatar: String?,
    private val doNotDisturb: Boolean,
    private val firstName: String,
    private val lastName: String
) {
    /**
     * avatar is the only nullable field.
     */
    fun getAvatar(): String? {
        return avatar
    }

    fun getFirstName(): String {
        return firstName
    }

    fun getLastName(): String {
        return lastName
    }

    fun getUserId(): String {
        return userId
    }
}
