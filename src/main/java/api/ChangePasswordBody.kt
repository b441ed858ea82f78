/*
 * Request body carrying the old and new passwords under the keys oldpassword and newpassword.
 */
package api

data class ChangePasswordBody(
    private val oldpassword: String,
    private val newpassword: String
)
