/*
 * Bundles a token, a refresh token and a User into one result.
 */
package app.interaction

import app.model2.User

data class LoginResult(val token: String, val refreshToken: String, val user: User)
