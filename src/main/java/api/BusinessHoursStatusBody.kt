package api

/**
 * Body of PUT business-hours/status: "ON" or "OFF".
 */
data class BusinessHoursStatusBody(
    val status: String,
)
