/*
 * Request body whose business_name field Gson sends under that same key.
 */
package api

data class BusinessBody(
    private val business_name: String
)
