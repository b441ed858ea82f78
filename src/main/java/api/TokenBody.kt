/*
 * Body for the refresh call, keyed as refreshToken with no snake_case mapping.
 */
package api

data class TokenBody(private val refreshToken: String)
