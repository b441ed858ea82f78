/*
 * Gson request body that pairs a call_sid with a user's id, name and channel_value.
 * @SerializedName gives the JSON keys that differ from the Kotlin names.
 */
package api

import com.google.gson.annotations.SerializedName

class CallParticipantBody(
    @SerializedName("call_sid") private val callSidParent: String,
    @SerializedName("user_id") private val userId: String,
    @SerializedName("user_name") private val userName: String,
    @SerializedName("channel_value") private val channelValue: String
)
