package api

/**
 * Body of POST business-hours: the channel's timezone and its open slots.
 */
data class BusinessHoursBody(
    val timezone: String,
    val hours: List<BusinessHourBody>,
)
