/*
 * Gson-mapped payload pairing one body and sender number with a list of recipient numbers.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class BulkMessageBody(
    val body: String,
    @SerializedName("from_number") val fromNumber: String,
    @SerializedName("to_number") val toNumber: List<String>
)
