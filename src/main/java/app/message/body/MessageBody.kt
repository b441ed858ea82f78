/*
 * Single-recipient payload: unlike the bulk one, to_number is one string, and it adds a numeric
 * msg_id.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class MessageBody(
    val body: String,
    @SerializedName("from_number") val fromNumber: String,
    @SerializedName("to_number") val toNumber: String,
    @SerializedName("msg_id") val msgId: Long
)
