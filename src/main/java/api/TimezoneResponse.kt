package api

/**
 * One entry of GET timezones-list: the zone id (e.g. "Europe/Paris") and its readable label.
 */
data class TimezoneResponse(
    val name: String,
    val description: String,
)
