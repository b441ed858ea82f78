/*
 * Gson body for UserManagementApi.updateUser with names and one role string.
 */
package api

data class UpdateUserBody(
    private val firstName: String,
    private val lastName: String,
    private val role: String
)
