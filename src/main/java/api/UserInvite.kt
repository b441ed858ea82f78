/*
 * Gson body with one user_id, sent by both the invitation email call and the invitation SMS call.
 */
package api

data class UserInvite(
    val user_id: String
)
