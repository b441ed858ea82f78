/*
 * Gson-mapped attachment record pairing a type string with its URL.
 */
package app.chat

import com.google.gson.annotations.SerializedName

data class ChatAttachment(
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String,
)
