package models

import java.time.LocalTime

/**
 * An open period of a business day, from start to end.
 */
data class TimeSlot(
    val id: Int,
    val start: LocalTime,
    val end: LocalTime,
)
