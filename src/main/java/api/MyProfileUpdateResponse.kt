/*
 * Without SerializedName annotations, Gson maps keys by property name under its configured policy.
 */
package api

import app.model.UserChannel

data class MyProfileUpdateResponse(
    val firstName: String,
    val lastName: String,
    val channels: List<UserChannel>,
)
