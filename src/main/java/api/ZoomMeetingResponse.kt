/*
 * Gson also fills the private status field, but only meetingUrl is readable from outside.
 */
package api

import com.google.gson.annotations.SerializedName

data class ZoomMeetingResponse(
    private val status: Int,
    @SerializedName("meeting_url")
    val meetingUrl: String,
)
