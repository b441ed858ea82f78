/*
 * Request body carrying a single email address under the key email.
 */
package api

data class EmailBody(private val email: String)
