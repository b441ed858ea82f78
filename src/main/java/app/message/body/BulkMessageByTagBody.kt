/*
 * Same shape as the bulk payload, but recipients are given as tag_names, not numbers.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class BulkMessageByTagBody(
    val body: String,
    @SerializedName("from_number") val fromNumber: String,
    @SerializedName("tag_names") val tagNames: List<String>
)
