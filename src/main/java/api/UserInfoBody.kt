/*
 * Gson body for UserManagementApi.createUser. role is a nullable list, and under Gson's default
 * settings a null role is left out of the JSON.
 */
package api

data class UserInfoBody(
    private val email: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val role: List<String>?,
    private val username: String
)
