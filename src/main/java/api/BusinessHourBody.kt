package api

import com.google.gson.annotations.SerializedName

/**
 * One open slot of a business day: day number (1 = Monday .. 7 = Sunday) and "HH:mm:ss" bounds.
 */
data class BusinessHourBody(
    val day: Int,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
)
