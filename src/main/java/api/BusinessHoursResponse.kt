package api

/**
 * Answer of GET business-hours: same shape as the body that sets them.
 */
data class BusinessHoursResponse(
    val timezone: String?,
    val hours: List<BusinessHourBody>?,
)
