/*
 * Gson model pairing a required file_url with an optional filename.
 */
package api

import com.google.gson.annotations.SerializedName

data class BodyAttachment(
    @SerializedName("file_url") val fileUrl: String,
    val filename: String?,
)
