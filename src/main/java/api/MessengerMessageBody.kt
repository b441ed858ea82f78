/*
 * Body shared by the Facebook and Instagram sends; Gson serializes the private fields by
 * reflection.
 */
package api

import com.google.gson.annotations.SerializedName

class MessengerMessageBody(
    @SerializedName("msg_id")
    private val msgId: Long,
    @SerializedName("page_id")
    private val pageId: String,
    @SerializedName("recipient_id")
    private val recipientId: String,
    private val body: String,
)
