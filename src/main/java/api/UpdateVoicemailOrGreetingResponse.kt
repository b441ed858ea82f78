/*
 * Response that holds one file_url string, which Gson matches to the field of that name.
 */
package api

data class UpdateVoicemailOrGreetingResponse(
    val file_url: String
)
