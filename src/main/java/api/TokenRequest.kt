/*
 * Gson body that wraps one token string.
 */
package api

class TokenRequest (private val token: String)
