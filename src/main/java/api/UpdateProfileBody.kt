/*
 * Gson body for createUserProfile with first name, last name and the user's channel list.
 */
package api

import app.model.UserChannel

data class UpdateProfileBody(
    private val firstName: String,
    private val lastName: String,
    private val channels: List<UserChannel>
)
