/*
 * Holds the user object nested under user_id in a socket notification; no property has a
 * SerializedName, so the property names are the JSON keys.
 */
package app.notification

data class SocketInternalNotificationUser (
    private val avatar : String?,
    private val created_dt : String,
    private val do_not_disturb : Boolean,
    private val firstName : String,
    private val lastName : String,
    private val tenant_id : String,
    private val updated_dt : String,
    private val user_id : String,
    private val username : String
){
    /**
     * Only the id, avatar and name fields get accessors, but every field still counts in equals
     * and toString.
     */
    fun getUserId() =  user_id
    fun getAvatar() = avatar
    fun getFirstName() = firstName
    fun getLastName() = lastName
    fun getUsername() = username
}
