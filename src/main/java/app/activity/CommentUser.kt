/*
 * Holds a comment author's profile and converts it to the TaskActivityUser that activities use.
 */
package app.activity

data class CommentUser(
    var avatar: String?,
    var created_dt: String,
    var do_not_disturb: Boolean,
    var firstName: String,
    var lastName: String,
    var tenant_id: String,
    var updated_dt: String,
    var user_id: String,
    var username: String
) {
    /**
     * Arguments are passed by position, so reordering fields in either class shifts values
     * silently; a null avatar becomes an empty string.
     */
    fun toUser(): TaskActivityUser {
        return TaskActivityUser(
            avatar ?: "",
            created_dt,
            lastName,
            firstName,
            tenant_id,
            updated_dt,
            user_id,
            username,
            do_not_disturb
        )
    }
}
