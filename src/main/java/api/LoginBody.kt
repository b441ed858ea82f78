/*
 * JSON body for AuthApi.login, keyed by the property names user and password.
 */
package api

data class LoginBody(
    val user: String,
    val password: String,
)
