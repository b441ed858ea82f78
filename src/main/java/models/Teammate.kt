/*
 * Describes a chat teammate: name parts, optional avatar, mutable connection and bot flags, and an
 * optional bot role.
 */
package models

import app.chat2.ChatRole

data class Teammate(
    val id: String,
    val username: String,
    val firstname: String,
    val lastname: String,
    val avatar: String?,
    var isConnected: Boolean = false,
    var isBot: Boolean = false,
    val botType: ChatRole? = null,
) {
    /**
     * Joins the names with one space, so an empty lastname leaves a trailing space.
     */
    val fullName get() = "$firstname $lastname"

    // Java-style reads the team-chat user rows call (screens/teamchat/MediaItemContent).
    @JvmName("firstnameOf") fun getFirstname(): String = firstname
    @JvmName("lastnameOf") fun getLastname(): String = lastname
    @JvmName("avatarOf") fun getAvatar(): String? = avatar
    @JvmName("fullNameOf") fun getFullName(): String = fullName

    /**
     * Lets callers build a Teammate with userId first and username fourth. isConnected and isBot
     * start false and botType starts null.
     */
    companion object {
        /** A teammate keyed by the user id its message names. */
        operator fun invoke(
            userId: String,
            firstname: String,
            lastname: String,
            username: String,
            avatar: String?,
        ) = Teammate(id = userId, username = username, firstname = firstname, lastname = lastname, avatar = avatar)
    }
}
